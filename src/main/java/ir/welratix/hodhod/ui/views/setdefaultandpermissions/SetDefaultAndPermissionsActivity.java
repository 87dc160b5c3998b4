/*
 * Opens a screen whose only content is a SetDefaultMessagingAppFragment, built from two launch
 * extras. start() writes the setup type and description into an Intent. onCreate inflates the
 * binding, readIntent() copies the extras into fields, and setupFragment() hands those fields to
 * the fragment factory. The setup type also decides how back works: in TYPE_PERMISSION mode the
 * back key sends the task to the background instead of closing the screen.
 */
package ir.welratix.hodhod.ui.views.setdefaultandpermissions;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySetDefaultAndPermissionsBinding;
import ir.welratix.hodhod.ui.fragments.SetDefaultMessagingAppFragment;
import ir.tapsell.plus.TypedBundleReader;
import ir.tapsell.plus.BaseActivityPresenter;
import ir.tapsell.plus.PermissionRequestType;
import kotlin.Lazy;
import kotlin.LazyKt;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.SetDefaultAndPermissionsActivityCompanion;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.SetDefaultMessagingAppFragmentCompanion;
import ir.tapsell.plus.y22;

import java.io.Serializable;

/**
 * Hosts SetDefaultMessagingAppFragment in a single container. What it shows comes from the PermissionRequestType
 * setup type and the optional description in the launch intent.
 */
public final class SetDefaultAndPermissionsActivity extends BaseActivity<Object, Object> {
    /**
     * These constants hold the same strings as the keys in start() and readIntent(), but both
     * methods use literals, so a changed key has to be edited in all three places.
     */
    public static final String DEFAULT_APP_DESCRIPTION_TEXT = "description";
    public static final String DEFAULT_APP_SETUP_TYPE = "appSetupType";
    public static final SetDefaultAndPermissionsActivityCompanion Companion = new SetDefaultAndPermissionsActivityCompanion();
    /**
     * The binding is built on the first getValue(). NONE adds no synchronization, so getBinding()
     * has to stay on one thread; here it is called only from onCreate.
     */
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 11));

    private String description;

    /**
     * This default stays when the intent has no extras, or when the type extra is missing or of
     * another type.
     */
    private PermissionRequestType appSetupType
            = PermissionRequestType.TYPE_SET_DEFAULT;

    private void configureView() {
        setupFragment();
    }

    private ActivitySetDefaultAndPermissionsBinding getBinding() {
        return (ActivitySetDefaultAndPermissionsBinding) this.bindingLazy.getValue();
    }

    /**
     * The keys must match those written by start(). With no extras, appSetupType stays
     * TYPE_SET_DEFAULT and description stays null. Below API 33, a value that is not a PermissionRequestType is read
     * as null. In every case a null type falls back to TYPE_SET_DEFAULT.
     */
    private void readIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serialized;
            if (Build.VERSION.SDK_INT >= 33) {
                serialized = TypedBundleReader.i(bundle);
            } else {
                Object rawType = bundle.getSerializable("appSetupType");
                serialized = (PermissionRequestType) (rawType instanceof PermissionRequestType ? rawType : null);
            }

            PermissionRequestType requestType = (PermissionRequestType) serialized;
            if (requestType == null) {
                requestType = PermissionRequestType.TYPE_SET_DEFAULT;
            }

            this.appSetupType = requestType;
            this.description = bundle.getString("description");
        }
    }

    /**
     * This runs only from onCreate, so changing appSetupType or description later through the
     * setters does not rebuild the fragment. replace() removes any fragment already in the
     * container, such as one restored after recreation, instead of stacking a second one. commit()
     * applies the transaction asynchronously.
     */
    private void setupFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        PermissionRequestType setupType = this.appSetupType;
        y22 hostMode = y22.HOST_NORMAL;
        String fragmentDescription = this.description;
        SetDefaultMessagingAppFragment fragment = SetDefaultMessagingAppFragmentCompanion.a(setupType, hostMode, fragmentDescription);
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.replace(R.id.fl_set_default_messenger_app_fragment, fragment, "");
        transaction.commit();
    }

    /**
     * A null activity returns without doing anything. A null setupType or description is stored as
     * it is; readIntent() later turns the null type into TYPE_SET_DEFAULT and leaves the
     * description null.
     */
    public static final void start(Activity activity, PermissionRequestType setupType, String description) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, SetDefaultAndPermissionsActivity.class);
        intent.putExtra("appSetupType", setupType);
        intent.putExtra("description", description);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public PermissionRequestType getAppSetupType() {
        return this.appSetupType;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public void onBackPressed() {
        // In permission mode the activity stays alive and its whole task moves to the background.
        // Every other type lets the default handling close the screen.
        if (this.appSetupType == PermissionRequestType.TYPE_PERMISSION) {
            this.moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject the presenter and resources before the base activity sets up.
        la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        // readIntent() must run before configureView() so the fragment is built from the launch
        // extras rather than from the field defaults.
        this.readIntent();
        this.configureView();
    }

    public void setAppSetupType(PermissionRequestType appSetupType) {
        this.appSetupType = appSetupType;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
