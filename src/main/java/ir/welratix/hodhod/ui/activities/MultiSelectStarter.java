/*
 * Switches a ConversationsActivity into multi-select mode and, as an RxJava Action, passes its
 * thread id on. a() vibrates for 50 ms, hides the normal layout, shows the multi-select toolbar
 * and panel, sets the adapter's selection_tab and stores 2 in MultiSelectStateMode. run() only
 * hands the application context and threadId to SmsProviderHelper.M.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import io.reactivex.functions.Action;
import ir.tapsell.plus.MultiSelectStartListener;
import ir.tapsell.plus.SmsProviderHelper;

/** Switches the conversation into multi-select mode; run() passes the thread id to SmsProviderHelper.M. */
public final class MultiSelectStarter implements MultiSelectStartListener, Action {

    public final ConversationsActivity activity;

    public MultiSelectStarter(ConversationsActivity activity) {
        this.activity = activity;
    }

    public void a() {
        Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(50);
        this.activity.RlNonMultiSelect.setVisibility(View.GONE);
        this.activity.llMultiSelect_Toolbar.setVisibility(View.VISIBLE);
        this.activity.llMultiSelect.setVisibility(View.VISIBLE);
        // The adapter's flag is set before MultiSelectStateMode, both after the layouts have been
        // switched.
        this.activity.m_ConversationAdapter.selection_tab = true;
        this.activity.MultiSelectStateMode = 2;
    }

    @Override
    public void run() {
        ConversationsActivity activity = this.activity;
        SmsProviderHelper.M(activity.getApplicationContext(), activity.threadId);
    }
}
