/*
 * Hosts one fragment built from launch extras. start packs a setup type and a description into an
 * Intent, and onCreate reads them back and installs f1.z(appSetupType, 1, description) in
 * R.id.cl_container. Back-button handling depends on the same setup type.
 */
package ir.welratix.hodhod.ui.views.defaultsmsapphandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.g_2;
import androidx.fragment.app.l_2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.f1;
import ir.welratix.hodhod.ui.views.BaseActivity;

/**
 * Activity that provide a way to set messenger app as default app.
 */
public class SetDefaultMessengerOrSetPermissionActivity extends BaseActivity {

    public static final String DEFAULT_APP_DESCRIPTION_TEXT = "description";
    /**
     * Setup type read from the "appSetupType" extra. It stays 0 when no extras arrive, and the
     * value 1 changes what the back button does.
     */
    int appSetupType = 0;

    String description = null;

    /**
     * A null context makes this a silent no-op, so nothing is started.
     */
    public static void start(Activity context, int appSetupType, String description) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SetDefaultMessengerOrSetPermissionActivity.class);
        intent.putExtra("appSetupType", appSetupType);
        intent.putExtra(DEFAULT_APP_DESCRIPTION_TEXT, description);
        context.startActivity(intent);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void configureView() {
        setupFragment();
    }

    /**
     * Without extras both fields keep their defaults, 0 and null, and these reach the fragment
     * unchanged.
     */
    private void readIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appSetupType = extras.getInt("appSetupType", 0);
            description = extras.getString(DEFAULT_APP_DESCRIPTION_TEXT);
        }
    }

    private void setupFragment() {
        g_2 fragmentManager = getSupportFragmentManager();
        f1 fragment = f1.z(appSetupType, 1, description);
        l_2 transaction = fragmentManager.a();
        transaction.o(R.id.cl_container, fragment, "");
        transaction.h();
    }

    @Override
    public void onBackPressed() {
        // For setup type 1, back sends the whole task to the background instead of finishing, so
        // this screen cannot be left with back. Any other type, for example 0, closes normally.
        if (appSetupType == 1) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_default_messenger_or_set_permission);
        // The layout must be set before configureView so that the container exists. Extras must
        // also be read first, because the fragment is created from appSetupType and description.
        readIntent();
        configureView();
    }

}
