package ir.tapsell.plus;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

public final class DelayedTooltipTask implements Runnable {
    public final int kind;
    public final ConversationsActivity activity;
    public final io.github.douglasjunior.androidSimpleTooltip.b[] tooltips;

    public DelayedTooltipTask(ConversationsActivity conversationsActivity, io.github.douglasjunior.androidSimpleTooltip.b[] tooltips, int i) {
        this.kind = i;
        this.activity = conversationsActivity;
        this.tooltips = tooltips;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ConversationsActivity conversationsActivity = this.activity;
        switch (i) {
            case 0:
                try {
                    conversationsActivity.runOnUiThread(new ShowTooltipsTask(this));
                    Thread.sleep(4000L);
                    conversationsActivity.runOnUiThread(new UiTask(this, 5));
                    return;
                } catch (InterruptedException unused) {
                    return;
                }
            default:
                try {
                    conversationsActivity.runOnUiThread(new ShowMoreTooltipsTask(this));
                    Thread.sleep(3000L);
                    conversationsActivity.runOnUiThread(new UiTask(this, 6));
                    return;
                } catch (InterruptedException unused2) {
                    return;
                }
        }
    }
}
