/*
 * Runs one of several conversation-screen jobs, chosen by mode. Mode 0 reads SIM details into the
 * activity, sleeps ten seconds on its thread, then posts SwitchableTaskRunnable mode 0 to the UI
 * thread, which picks the send-button layout from those fields. Other modes fake a tap on an input
 * or open the contacts drop-down. Others again clear an ad item while in the background, or build
 * the screen and start its view model.
 */
package ir.welratix.hodhod.ui.activities;

import android.os.SystemClock;
import android.view.MotionEvent;

import ir.tapsell.plus.gd6;
import ir.tapsell.plus.DualSimHelper;

import java.util.concurrent.TimeUnit;

public final class ConversationTaskRunnable implements Runnable
{
    public final int mode;
    public final ConversationsActivity activity;

    public ConversationTaskRunnable(ConversationsActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                activity.mDualSimInfoLollipop = new DualSimHelper(activity.getApplicationContext());

                // IsDualSimSupported is assigned only when DualSimHelper.hasSim() is true; otherwise it keeps its
                // earlier value.
                if (DualSimHelper.hasSim())
                {
                    activity.IsDualSimSupported = activity.mDualSimInfoLollipop.isDualSimEnabled();
                }

                activity.IsOneSimActive = DualSimHelper.isSingleSim();

                // SimNumber_1 and SimNumber_2 hold the helper's subId1 and subId2, and the
                // operators come from getCarrierName2 for slots 0 and 1;
                // ConversationActionClickListener sends with these values.
                activity.SimNumber_1 = activity.mDualSimInfoLollipop.subId1;
                activity.SimNumber_2 = activity.mDualSimInfoLollipop.subId2;

                activity.operator_1 = activity.mDualSimInfoLollipop.getCarrierName2(0);
                activity.operator_2 = activity.mDualSimInfoLollipop.getCarrierName2(1);
                try
                {
                    // An interrupt only ends the wait early; the results are still posted to the
                    // UI thread afterwards.
                    Thread.sleep(TimeUnit.SECONDS.toMillis(10));
                } catch (InterruptedException ignored)
                {
                }

                activity.runOnUiThread(new SwitchableTaskRunnable(0, this));
                break;

            case 1: {
                MotionEvent upEvent;
                MotionEvent downEvent;
                // A down event followed by an up event, both at (0,0) with the current uptime, are
                // dispatched to the message input as a tap.
                downEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        0,
                        0,
                        0
                );
                activity.etInputText.dispatchTouchEvent(downEvent);
                upEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        0,
                        0,
                        0
                );
                activity.etInputText.dispatchTouchEvent(upEvent);
                break;
            }
            case 2: {
                MotionEvent mevUp;
                MotionEvent mevDown;
                // The contacts input can be null, and then no tap is sent; mode 3 guards the
                // drop-down the same way.
                if (activity.ACtvContactsInput != null) {
                    mevDown = MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN,
                            0,
                            0,
                            0
                    );
                    activity.ACtvContactsInput.dispatchTouchEvent(mevDown);
                    mevUp = MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_UP,
                            0,
                            0,
                            0
                    );
                    activity.ACtvContactsInput.dispatchTouchEvent(mevUp);
                }
                break;
            }
            case 3:
                if (activity.ACtvContactsInput != null) {
                    activity.ACtvContactsInput.showDropDown();
                }
                break;

            case 4:
                if (activity.isActivityInBackground) {
                    // Only while isActivityInBackground is true: passes the current time and the
                    // key "last_show_ad_time_in_conversation" to gd6.n, then clears the ad item
                    // and tracks the banner click.
                    gd6.n(System.currentTimeMillis(), "last_show_ad_time_in_conversation");
                    ConversationsActivity.clearAdItem(activity);
                    ConversationsActivity.trackBannerClick(activity);
                }
                break;
            default:
                try
                {
                    // Builds the screen, then starts the view model unless it is null or
                    // Conv_EnterType is 1. Any exception from either step is printed and
                    // swallowed, so run never throws here.
                    activity.generateActivity();
                    if (activity.conversationViewModel != null && activity.Conv_EnterType != 1)
                    {
                        activity.conversationViewModel.onStarted();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }
}
