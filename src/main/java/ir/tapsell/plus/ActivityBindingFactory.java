/*
 * Supplies, on demand, one object chosen by a fixed index. Each instance pairs a Context with an
 * index, and invoke uses that index to pick which screen's view binding to inflate from the
 * context's own LayoutInflater. Indices 0 through 17 each cast the context to one specific
 * activity class and inflate that activity's binding. Any other index returns a File under the
 * application's files directory instead. The index given to the constructor must match the real
 * type of the context, because each case casts before inflating.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

import ir.welratix.hodhod.databinding.ActivityAppUpdateBinding;
import ir.welratix.hodhod.databinding.ActivityContactPickerBinding;
import ir.welratix.hodhod.databinding.ActivityFolderThreadsBinding;
import ir.welratix.hodhod.databinding.ActivityLockBinding;
import ir.welratix.hodhod.databinding.ActivityPopupBinding;
import ir.welratix.hodhod.databinding.ActivitySearchBinding;
import ir.welratix.hodhod.databinding.ActivitySetDefaultAndPermissionsBinding;
import ir.welratix.hodhod.databinding.ActivitySettingBinding;
import ir.welratix.hodhod.databinding.ActivitySettingContactUsBinding;
import ir.welratix.hodhod.databinding.ActivitySettingDualSimBinding;
import ir.welratix.hodhod.databinding.ActivitySettingGeneralBinding;
import ir.welratix.hodhod.databinding.ActivitySettingNotificationBinding;
import ir.welratix.hodhod.databinding.ActivitySettingReportBugsBinding;
import ir.welratix.hodhod.databinding.ActivitySettingSecurityBinding;
import ir.welratix.hodhod.databinding.ActivitySettingSummarizeBinding;
import ir.welratix.hodhod.databinding.ActivitySmsStatBinding;
import ir.welratix.hodhod.databinding.ActivitySpamScannerBinding;
import ir.welratix.hodhod.databinding.ActivityThreadsBinding;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.lock.LockActivity;
import ir.welratix.hodhod.ui.views.popup.PopupActivity;
import ir.welratix.hodhod.ui.views.search.SearchActivity;
import ir.welratix.hodhod.ui.views.setdefaultandpermissions.SetDefaultAndPermissionsActivity;
import ir.welratix.hodhod.ui.views.settings.contactus.ContactUsActivity;
import ir.welratix.hodhod.ui.views.settings.dualsim.DualSimSettingActivity;
import ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity;
import ir.welratix.hodhod.ui.views.settings.main.SettingActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;
import ir.welratix.hodhod.ui.views.settings.reportbugs.ReportBugsActivity;
import ir.welratix.hodhod.ui.views.settings.security.SecuritySettingActivity;
import ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity;
import ir.welratix.hodhod.ui.views.smsstats.SmsStatsActivity;
import ir.welratix.hodhod.ui.views.spamscanner.SpamScannerActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;
import ir.welratix.hodhod.ui.views.update.UpdateAppActivity;

/**
 * As a no-argument Kotlin function, it can be handed to any Kotlin API that takes one, and each
 * invoke call builds a new object.
 */
public final class ActivityBindingFactory implements Function0<Object> {
    /**
     * Selects the case in invoke; it is final, so every call on one instance yields the same kind
     * of object.
     */
    public final int index;
    /**
     * Cases 0 to 17 cast this to an activity, while the default case only uses its application
     * context.
     */
    public final Context context;

    public ActivityBindingFactory(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Context context = this.context;
        // Cases are numbered in alphabetical order of the activity class names, from ContactPicker
        // at 0 to UpdateApp at 17, and callers pass these numbers, so existing ones must keep
        // their meaning.
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the context is another activity, for
                // example index 0 given a LockActivity.
                LayoutInflater layoutInflater = ((ContactPickerActivity) context).getLayoutInflater();
                // Calling getClass on the inflater is a null check: a null inflater throws
                // NullPointerException here, before inflate runs. Every case below repeats this
                // pattern.
                layoutInflater.getClass();
                // The binding is inflated without a parent view, and the new binding object is
                // returned to the caller.
                return ActivityContactPickerBinding.inflate(layoutInflater);
            case 1:
                LayoutInflater layoutInflater2 = ((ContactUsActivity) context).getLayoutInflater();
                layoutInflater2.getClass();
                return ActivitySettingContactUsBinding.inflate(layoutInflater2);
            case 2:
                LayoutInflater layoutInflater3 = ((DualSimSettingActivity) context).getLayoutInflater();
                layoutInflater3.getClass();
                return ActivitySettingDualSimBinding.inflate(layoutInflater3);
            case 3:
                LayoutInflater layoutInflater4 = ((FolderThreadsActivity) context).getLayoutInflater();
                layoutInflater4.getClass();
                return ActivityFolderThreadsBinding.inflate(layoutInflater4);
            case 4:
                LayoutInflater layoutInflater5 = ((GeneralSettingActivity) context).getLayoutInflater();
                layoutInflater5.getClass();
                return ActivitySettingGeneralBinding.inflate(layoutInflater5);
            case 5:
                LayoutInflater layoutInflater6 = ((LockActivity) context).getLayoutInflater();
                layoutInflater6.getClass();
                return ActivityLockBinding.inflate(layoutInflater6);
            case 6:
                LayoutInflater layoutInflater7 = ((NotificationSettingActivity) context).getLayoutInflater();
                layoutInflater7.getClass();
                return ActivitySettingNotificationBinding.inflate(layoutInflater7);
            case 7:
                LayoutInflater layoutInflater8 = ((PopupActivity) context).getLayoutInflater();
                layoutInflater8.getClass();
                return ActivityPopupBinding.inflate(layoutInflater8);
            case 8:
                LayoutInflater layoutInflater9 = ((ReportBugsActivity) context).getLayoutInflater();
                layoutInflater9.getClass();
                return ActivitySettingReportBugsBinding.inflate(layoutInflater9);
            case 9:
                LayoutInflater layoutInflater10 = ((SearchActivity) context).getLayoutInflater();
                layoutInflater10.getClass();
                return ActivitySearchBinding.inflate(layoutInflater10);
            case 10:
                LayoutInflater layoutInflater11 = ((SecuritySettingActivity) context).getLayoutInflater();
                layoutInflater11.getClass();
                return ActivitySettingSecurityBinding.inflate(layoutInflater11);
            case 11:
                LayoutInflater layoutInflater12 = ((SetDefaultAndPermissionsActivity) context).getLayoutInflater();
                layoutInflater12.getClass();
                return ActivitySetDefaultAndPermissionsBinding.inflate(layoutInflater12);
            case 12:
                LayoutInflater layoutInflater13 = ((SettingActivity) context).getLayoutInflater();
                layoutInflater13.getClass();
                return ActivitySettingBinding.inflate(layoutInflater13);
            case 13:
                LayoutInflater layoutInflater14 = ((SmsStatsActivity) context).getLayoutInflater();
                layoutInflater14.getClass();
                return ActivitySmsStatBinding.inflate(layoutInflater14);
            case 14:
                LayoutInflater layoutInflater15 = ((SpamScannerActivity) context).getLayoutInflater();
                layoutInflater15.getClass();
                return ActivitySpamScannerBinding.inflate(layoutInflater15);
            case 15:
                LayoutInflater layoutInflater16 = ((SummarizeSettingActivity) context).getLayoutInflater();
                layoutInflater16.getClass();
                return ActivitySettingSummarizeBinding.inflate(layoutInflater16);
            case 16:
                LayoutInflater layoutInflater17 = ((ThreadsActivity) context).getLayoutInflater();
                layoutInflater17.getClass();
                return ActivityThreadsBinding.inflate(layoutInflater17);
            case 17:
                LayoutInflater layoutInflater18 = ((UpdateAppActivity) context).getLayoutInflater();
                layoutInflater18.getClass();
                return ActivityAppUpdateBinding.inflate(layoutInflater18);
            default:
                // Any index outside 0 to 17, for example 18 or -1, ends here and returns a File
                // rather than a binding, which is why invoke returns Object. The path is resolved
                // against the application context's files directory, so it is the same whichever
                // context was passed, and no file is created by this call.
                return new java.io.File(context.getApplicationContext().getFilesDir(), "datastore/ad_quality_data.pb");
        }
    }
}
