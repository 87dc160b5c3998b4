/*
 * Runnable that performs one step of the share-via-SMS activity, picked by step: calling the
 * activity's quote, toolbar and contact methods, hiding the invitation quote field, finishing a
 * refresh, or driving one of four progress loops. The loop steps sleep between updates and post
 * each value through runOnUiThread, so they block the running thread for at least about 100
 * milliseconds.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity;

public final class ShareViaSmsRunnable implements Runnable {
    // Tags the type of delegate we're wrapping.
    public final int step;

    public final ShareViaSmsManualActivity activity;

    public ShareViaSmsRunnable(ShareViaSmsManualActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (step) {
            case 0:
                activity.hideQuote();
                break;
            case 1:
                activity.showQuote();
                activity.hideToolbar();
                activity.getSomeContact(false);
                break;
            case 2:
                // This touches a view directly, so it must run on the UI thread; step 3 posts it
                // there through runOnUiThread.
                activity.getEtInvitationQuote().setVisibility(View.GONE);
                break;
            case 3:
                // Progress runs from 0.0 to 0.99 in steps of 0.01 (i = 50 gives 0.5) and never
                // reaches 1.0; each value is posted as its own ProgressUpdateRunnable tagged 0.
                for (int i = 0; i < 100; i++) {

                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        // An interrupt is printed and the loop keeps going, so interrupting does
                        // not stop the updates, and the thread's interrupt status is cleared.
                        e.printStackTrace();
                    }

                    final float progress = (float) i / (float) 100;
                    activity.runOnUiThread(new ProgressUpdateRunnable(activity, progress, 0));
                }

                // Posted after all 100 progress updates, so the field is hidden only after they
                // are queued.
                activity.runOnUiThread(new ShareViaSmsRunnable(activity, 2));
                break;
            case 4:
                for (int i = 0; i < 100; i++) {

                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    final float progress = (float) i / (float) 100;
                    // Same loop as step 3, but tagged 1 and with nothing posted afterwards; step 6
                    // uses tag 2 and every remaining step uses tag 3.
                    activity.runOnUiThread(new ProgressUpdateRunnable(activity, progress, 1));
                }
                break;
            case 5:
                activity.getFlyRefreshLayout().onRefreshFinish();
                break;
            case 6:
                for (int i = 0; i < 100; i++) {

                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    final float progress = (float) i / (float) 100;
                    activity.runOnUiThread(new ProgressUpdateRunnable(activity, progress, 2));
                }
                break;
            default:
                for (int i = 0; i < 100; i++) {

                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    final float progress = (float) i / (float) 100;
                    activity.runOnUiThread(new ProgressUpdateRunnable(activity, progress, 3));
                }
                break;
        }
    }

}
