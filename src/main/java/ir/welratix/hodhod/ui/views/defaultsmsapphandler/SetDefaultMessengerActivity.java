/*
 * Shows DefaultMessengerFragment inside the activity's fragment container after tinting the status
 * bar with the theme color, passing on the optional default_app_text string from the launching
 * intent.
 */
package ir.welratix.hodhod.ui.views.defaultsmsapphandler;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.theme.AppColors;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.ui.fragments.DefaultMessengerFragment;
import ir.welratix.hodhod.ui.views.BaseActivity;

public class SetDefaultMessengerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.act_set_default_messenger_app);
        StatusBarHelper.setStatusBarColor(this, AppColors.getStatusBarColor());

        // getExtras returns null when the intent carries no extras, and in that case the fragment
        // receives a null text.
        Bundle bundle = getIntent().getExtras();
        String defaultSetAppText = null;
        if (bundle != null) {
            defaultSetAppText = bundle.getString("default_app_text");
        }
        // Add the fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        DefaultMessengerFragment defaultMessengerFragment = DefaultMessengerFragment.newInstance(1, defaultSetAppText);
        FragmentTransaction fragmentTransaction = fragmentManager.a();
        fragmentTransaction.b(R.id.fl_set_default_messenger_app_fragment, defaultMessengerFragment, "");
        fragmentTransaction.c();
    }
}
