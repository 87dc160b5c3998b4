/*
 * Turns an action string into a screen launch: run compares the stored action against a fixed set
 * of keys and starts the matching activity from the stored context. Each recognized key starts
 * exactly one activity. A few keys add extras or flags so the target opens in a given state. An
 * unrecognized key starts nothing, and any exception raised while building or starting the intent
 * is caught and dropped, so run never throws.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.AboutActivity;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.activities.CustomizeActivity;
import ir.welratix.hodhod.ui.activities.FAQActivity;
import ir.welratix.hodhod.ui.activities.FolderListActivity;
import ir.welratix.hodhod.ui.activities.MarketActivity;
import ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity;
import ir.welratix.hodhod.ui.activities.ShareViaSmsRandomActivity;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.search.SearchActivity;
import ir.welratix.hodhod.ui.views.settings.contactus.ContactUsActivity;
import ir.welratix.hodhod.ui.views.settings.dualsim.DualSimSettingActivity;
import ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity;
import ir.welratix.hodhod.ui.views.settings.main.SettingActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;
import ir.welratix.hodhod.ui.views.settings.reportbugs.ReportBugsActivity;
import ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity;
import ir.welratix.hodhod.ui.views.wizard.WizardActivity;

public final class NavigationRunnable implements Runnable {
    /**
     * Matched with equals, so keys are exact and case-sensitive; "Settings" matches nothing.
     */
    public final String action;
    public final Context context;

    public NavigationRunnable(Activity context, String action) {
        this.action = action;
        // Stored as a plain Context; the constructor only accepts an Activity.
        this.context = context;
    }

    @Override
    public void run() {
        // Every exception is swallowed here, including a launch failure or a NullPointerException
        // from a null action, so the caller sees no error and no screen opens.
        try {
            if (action.equals("share_via_sms_random")) {
                Intent shareViaSmsRandomActivity = new Intent(context, ShareViaSmsRandomActivity.class);
                context.startActivity(shareViaSmsRandomActivity);
            } else if (action.equals("share_via_sms_manual")) {
                Intent shareViaSmsRandomActivity = new Intent(context, ShareViaSmsManualActivity.class);
                context.startActivity(shareViaSmsRandomActivity);
            } else if (action.equals("folders")) {
                context.startActivity(new Intent(context, FolderListActivity.class));
            } else if (action.equals("market")) {
                context.startActivity(new Intent(context, MarketActivity.class));
            } else if (action.equals("blocker")) {
                // The blocker key opens the generic folder-threads screen, passing fk2.o as the
                // folder ID and a localized name from resources, so that screen shows that folder.
                Intent intent = new Intent(context, FolderThreadsActivity.class);
                intent.putExtra("folder_ID", fk2.o);
                intent.putExtra("folder_Name", context.getString(R.string.Blocked_default_folder_name));
                context.startActivity(intent);
            } else if (action.equals("newmessage")) {
                Intent intent = new Intent(context, ConversationsActivity.class);
                // SINGLE_TOP makes Android deliver the intent to an existing ConversationsActivity
                // at the top of the task through onNewIntent, rather than creating a second
                // instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra conversation_enter_type is set to 1 and read by the receiving screen.
                intent.putExtra("conversation_enter_type", 1);
                context.startActivity(intent);
            } else if (action.equals("search")) {
                context.startActivity(new Intent(context, SearchActivity.class));
            } else if (action.equals("wizard")) {
                context.startActivity(new Intent(context, WizardActivity.class));
            } else if (action.equals("settings_tellus")) {
                context.startActivity(new Intent(context, ContactUsActivity.class));
            } else if (action.equals("settings_summarize")) {
                context.startActivity(new Intent(context, SummarizeSettingActivity.class));
            } else if (action.equals("settings_report")) {
                context.startActivity(new Intent(context, ReportBugsActivity.class));
            } else if (action.equals("settings_public")) {
                context.startActivity(new Intent(context, GeneralSettingActivity.class));
            } else if (action.equals("settings_notif")) {
                context.startActivity(new Intent(context, NotificationSettingActivity.class));
            } else if (action.equals("settings_faq")) {
                context.startActivity(new Intent(context, FAQActivity.class));
            } else if (action.equals("settings_dualsim")) {
                context.startActivity(new Intent(context, DualSimSettingActivity.class));
            } else if (action.equals("settings_customize")) {
                context.startActivity(new Intent(context, CustomizeActivity.class));
            } else if (action.equals("settings_about")) {
                context.startActivity(new Intent(context, AboutActivity.class));
            } else if (action.equals("settings")) {
                context.startActivity(new Intent(context, SettingActivity.class));
            }
        } catch (Exception e) {

        }
    }
}
