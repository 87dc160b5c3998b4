/*
 * Shows the app-update screen: title, description and image come from stored config values,
 * update-now opens a store link, and update-later closes the screen but is hidden when the update
 * is mandatory. Each user action (update, later, back, leaving the screen) logs an update_app
 * analytics event whose type is force or optional, depending on isForceUpdate, which
 * configureViews sets from the stored update-available flag. Opening the screen stamps the last
 * update check time. onStop schedules a delayed home event on the handler, and onDestroy cancels
 * it.
 */
package ir.welratix.hodhod.ui.views.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.text.HtmlCompat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.databinding.ActivityAppUpdateBinding;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import kotlin.LazyKt;
import ir.tapsell.plus.fv1;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.LinkAndDialOpener;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.UpdateScreenAction;
import ir.tapsell.plus.ActivityBindingFactory;
import ir.tapsell.plus.UpdateAppClickListener;
import ir.tapsell.plus.UpdateAppActivityCompanion;
import ir.tapsell.plus.UpdateType;

public final class UpdateAppActivity extends BaseActivity<Object, Object> {
    public static final UpdateAppActivityCompanion Companion = new UpdateAppActivityCompanion();
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 17));
    /**
     * Copied from isUpdateAvailable in configureViews. When true it hides the later button, and it
     * picks force over optional as the type of every logged event.
     */
    private boolean isForceUpdate;
    private boolean isAppInForeground = true;
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, normally
     * the main thread, so callbacks posted from onStop run there.
     */
    private Handler handler = new Handler();

    private final ActivityAppUpdateBinding getBinding() {
        return (ActivityAppUpdateBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        la5 component = ActivityInjection.h(this);
        presenter = new BaseActivityPresenter();
        resourcesDagger = (Resources) ((AppComponentImpl) component.b).k.get();
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // configureViews runs after setContentView, so its texts and listeners land on the views
        // actually shown.
        configureViews();
        // Runs on every onCreate, including recreation after a configuration change, so the stored
        // time moves each time the screen is built.
        updateLastUpdateCheckTime();
    }

    /**
     * Starts the screen from any context. The transition override applies only when the caller is
     * an Activity; other contexts keep the default animation.
     */
    public static final void start(Context context) {
        context.startActivity(new Intent(context, UpdateAppActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(17432576, 17432577);
        }
    }

    private final void configureViews() {
        AppConfigPreferences preferences = AppConfigPreferences.instance;
        // Each value is read through its delegate at a fixed index (4 image, 3 description, 2
        // title). A null or empty value leaves the layout's own image or text in place.
        String property = (String) AppConfigPreferences.updateImageUrl.getValue(preferences, AppConfigPreferences.delegates[4]);
        if (property != null && property.length() > 0) {
            GlideImageLoader.e(property, getBinding().updateImageView, false);
        }
        String description = (String) AppConfigPreferences.updateDescription.getValue(preferences, AppConfigPreferences.delegates[3]);
        if (description != null && description.length() > 0) {
            // Description and title are parsed as HTML with flag 0, the legacy mode, so markup in
            // the stored strings renders as styled text.
            getBinding().updateDescriptionTextView.setText(HtmlCompat.fromHtml(description, 0));
        }
        String title = (String) AppConfigPreferences.updateTitle.getValue(preferences, AppConfigPreferences.delegates[2]);
        if (title != null && title.length() > 0) {
            getBinding().updateTitleTextView.setText(HtmlCompat.fromHtml(title, 0));
        }
        if (getIntent() != null) {
            // The update-available flag is what makes the update mandatory here. When it is true
            // the later button is gone, so the user can only update or leave.
            boolean mandatoryUpdate = preferences.isUpdateAvailable();
            this.isForceUpdate = mandatoryUpdate;
            if (mandatoryUpdate) {
                getBinding().updateLaterTextView.setVisibility(View.GONE);
            } else {
                getBinding().updateLaterTextView.setVisibility(View.VISIBLE);
            }
        }
        getBinding().updateNowTextView.setOnClickListener(new UpdateAppClickListener(this, 0));
        getBinding().updateLaterTextView.setOnClickListener(new UpdateAppClickListener(this, 1));
    }

    /**
     * Logs the event first, then opens the update link; the branches differ only in the type
     * value. Example: with isForceUpdate true, the bundle holds from, to if known, action update
     * and type force.
     */
    private static final void onUpdateNowClicked(UpdateAppActivity updateAppActivity, View v) {
        if (updateAppActivity.isForceUpdate) {
            String toVersion = AppConfigPreferences.instance.getUpdateCurrentVersion();
            String action = UpdateScreenAction.ACTION_UPDATE.getValue();
            String type = UpdateType.UPDATE_TYPE_FORCE.getValue();
            // from is a fixed version string. to, action and type are each added only when
            // non-null, so a missing current version just drops the to key.
            Bundle bundle = fv1.m("from", "1.19.0");
            if (toVersion != null) {
                bundle.putString("to", toVersion);
            }
            if (action != null) {
                bundle.putString("action", action);
            }
            if (type != null) {
                bundle.putString("type", type);
            }
            j3.y(HodHodApplication.Companion, "update_app", bundle, "AnalyticsEvent");
        } else {
            String toVersion2 = AppConfigPreferences.instance.getUpdateCurrentVersion();
            String action2 = UpdateScreenAction.ACTION_UPDATE.getValue();
            String type2 = UpdateType.UPDATE_TYPE_OPTIONAL.getValue();
            Bundle bundle2 = fv1.m("from", "1.19.0");
            if (toVersion2 != null) {
                bundle2.putString("to", toVersion2);
            }
            if (action2 != null) {
                bundle2.putString("action", action2);
            }
            if (type2 != null) {
                bundle2.putString("type", type2);
            }
            j3.y(HodHodApplication.Companion, "update_app", bundle2, "AnalyticsEvent");
        }
        AppConfigPreferences preferences = AppConfigPreferences.instance;
        String updateUrl = (String) AppConfigPreferences.updateUrl.getValue(preferences, AppConfigPreferences.delegates[5]);
        // A null or empty stored URL falls back to a fixed store page. Otherwise the delegate is
        // read again and that value is opened.
        if (updateUrl == null || updateUrl.length() == 0) {
            LinkAndDialOpener.c(updateAppActivity, "https://myket.ir/app/ir.welratix.hodhod");
        } else {
            LinkAndDialOpener.c(updateAppActivity, (String) AppConfigPreferences.updateUrl.getValue(preferences, AppConfigPreferences.delegates[5]));
        }
    }

    private static final void onUpdateLaterClicked(UpdateAppActivity updateAppActivity, View v) {
        // finish only schedules the close, so the logging below still runs. The type is always
        // optional because this button is hidden when the update is forced.
        updateAppActivity.finishActivity();
        String toVersion = AppConfigPreferences.instance.getUpdateCurrentVersion();
        String action = UpdateScreenAction.ACTION_LATER.getValue();
        String type = UpdateType.UPDATE_TYPE_OPTIONAL.getValue();
        Bundle bundle = fv1.m("from", "1.19.0");
        if (toVersion != null) {
            bundle.putString("to", toVersion);
        }
        if (action != null) {
            bundle.putString("action", action);
        }
        if (type != null) {
            bundle.putString("type", type);
        }
        j3.y(HodHodApplication.Companion, "update_app", bundle, "AnalyticsEvent");
    }

    // Entry points used by the generated click listener and delayed runnable classes.
    public static void invokeStopCallback(UpdateAppActivity updateAppActivity) {
        handleStopCallback(updateAppActivity);
    }

    public static void invokeUpdateNowClick(UpdateAppActivity updateAppActivity, View v) {
        onUpdateNowClicked(updateAppActivity, v);
    }

    public static void invokeUpdateLaterClick(UpdateAppActivity updateAppActivity, View v) {
        onUpdateLaterClicked(updateAppActivity, v);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first. Then the transition is overridden and a back event is
        // logged, with force or optional chosen the same way as in the update-now handler.
        super.onBackPressed();
        overridePendingTransition(17432576, 17432577);
        if (this.isForceUpdate) {
            String toVersion = AppConfigPreferences.instance.getUpdateCurrentVersion();
            String action = UpdateScreenAction.ACTION_BACK.getValue();
            String type = UpdateType.UPDATE_TYPE_FORCE.getValue();
            Bundle bundle = fv1.m("from", "1.19.0");
            if (toVersion != null) {
                bundle.putString("to", toVersion);
            }
            if (action != null) {
                bundle.putString("action", action);
            }
            if (type != null) {
                bundle.putString("type", type);
            }
            j3.y(HodHodApplication.Companion, "update_app", bundle, "AnalyticsEvent");
            // Returning here keeps the forced case from also logging the optional event below.
            return;
        }
        String toVersion2 = AppConfigPreferences.instance.getUpdateCurrentVersion();
        String action2 = UpdateScreenAction.ACTION_BACK.getValue();
        String type2 = UpdateType.UPDATE_TYPE_OPTIONAL.getValue();
        Bundle bundle2 = fv1.m("from", "1.19.0");
        if (toVersion2 != null) {
            bundle2.putString("to", toVersion2);
        }
        if (action2 != null) {
            bundle2.putString("action", action2);
        }
        if (type2 != null) {
            bundle2.putString("type", type2);
        }
        j3.y(HodHodApplication.Companion, "update_app", bundle2, "AnalyticsEvent");
    }

    private final void finishActivity() {
        finish();
    }

    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * After the handler is replaced, onDestroy clears callbacks only on the new one.
     */
    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    private final void updateLastUpdateCheckTime() {
        AppConfigPreferences preferences = AppConfigPreferences.instance;
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the current wall-clock time in milliseconds under delegate index 7.
        AppConfigPreferences.lastUpdateCheckTime.g(preferences, AppConfigPreferences.delegates[7], currentTimeMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the delayed home
        // event from onStop. If the screen is destroyed within 2000 ms of stopping, that event is
        // never logged.
        this.handler.removeCallbacksAndMessages(null);
        this.isAppInForeground = false;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen, for example by pressing home, schedules a home event 2000 ms later
        // unless onDestroy cancels it first.
        this.handler.postDelayed(() -> invokeStopCallback(this), 2000);
    }

    private static final void handleStopCallback(UpdateAppActivity updateAppActivity) {
        // Marks isAppInForeground true again, then logs action home with type force or optional.
        // The return after the forced branch prevents a second, optional event.
        updateAppActivity.isAppInForeground = true;
        if (updateAppActivity.isForceUpdate) {
            String toVersion = AppConfigPreferences.instance.getUpdateCurrentVersion();
            String action = UpdateScreenAction.ACTION_HOME.getValue();
            String type = UpdateType.UPDATE_TYPE_FORCE.getValue();
            Bundle bundle = fv1.m("from", "1.19.0");
            if (toVersion != null) {
                bundle.putString("to", toVersion);
            }
            if (action != null) {
                bundle.putString("action", action);
            }
            if (type != null) {
                bundle.putString("type", type);
            }
            j3.y(HodHodApplication.Companion, "update_app", bundle, "AnalyticsEvent");
            return;
        }
        String toVersion2 = AppConfigPreferences.instance.getUpdateCurrentVersion();
        String action2 = UpdateScreenAction.ACTION_HOME.getValue();
        String type2 = UpdateType.UPDATE_TYPE_OPTIONAL.getValue();
        Bundle bundle2 = fv1.m("from", "1.19.0");
        if (toVersion2 != null) {
            bundle2.putString("to", toVersion2);
        }
        if (action2 != null) {
            bundle2.putString("action", action2);
        }
        if (type2 != null) {
            bundle2.putString("type", type2);
        }
        j3.y(HodHodApplication.Companion, "update_app", bundle2, "AnalyticsEvent");
    }
}
