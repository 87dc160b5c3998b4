/*
 * Runnable meant for a background thread that shows a tooltip tour, waits, then hides it. It posts
 * a show task to the activity's UI thread, blocks with Thread.sleep, and then posts hideTooltip to
 * the UI thread. The show tasks receive this object, so they share its tooltips array with
 * hideTooltip.
 */
package ir.tapsell.plus;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

public final class DelayedTooltipTask implements Runnable {
    /**
     * Selects the path in run: 0 uses ShowTooltipsTask with a 4-second wait; any other value uses
     * SummarizeTooltipTask with a 3-second wait.
     */
    public final int kind;
    public final ConversationsActivity activity;
    /**
     * Only slot 0 is read here; when it is null, nothing is dismissed.
     */
    public final io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip[] tooltips;

    public DelayedTooltipTask(ConversationsActivity conversationsActivity, io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip[] tooltips, int i) {
        this.kind = i;
        this.activity = conversationsActivity;
        this.tooltips = tooltips;
    }

    /** Hides the tooltip shown by this tour, unless the screen is gone. */
    private void hideTooltip() {
        if (!activity.isDestroyed() && tooltips[0] != null) {
            tooltips[0].dismiss();
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        ConversationsActivity conversationsActivity = this.activity;
        switch (i) {
            case 0:
                try {
                    conversationsActivity.runOnUiThread(new ShowTooltipsTask(this));
                    // Blocks the calling thread, so run must not execute on the UI thread.
                    Thread.sleep(4000L);
                    conversationsActivity.runOnUiThread(this::hideTooltip);
                    return;
                } catch (InterruptedException unused) {
                    return;
                }
            default:
                try {
                    conversationsActivity.runOnUiThread(new SummarizeTooltipTask(this));
                    Thread.sleep(3000L);
                    conversationsActivity.runOnUiThread(this::hideTooltip);
                    return;
                } catch (InterruptedException unused2) {
                    return;
                }
        }
    }
}
