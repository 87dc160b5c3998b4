package ir.tapsell.plus;

import android.view.View;

import ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity;

/**
 * One animation step of the share screen, run on the UI thread with progress from 0 to 1: mode 0
 * shrinks the invitation quote, 1 the toolbar; mode 2 grows the quote back, faster than linear,
 * and 3 the toolbar.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final ShareViaSmsManualActivity activity;
    public final float progress;
    public final int mode;

    public ProgressUpdateRunnable(ShareViaSmsManualActivity activity, float progress, int mode) {
        this.activity = activity;
        this.progress = progress;
        this.mode = mode;
    }

    @Override
    public void run() {
        View view = mode == 0 || mode == 2 ? activity.getEtInvitationQuote() : activity.getToolbar();
        float scale;
        if (mode == 0 || mode == 1) {
            scale = 1f - progress;
        } else if (mode == 2) {
            scale = Math.min(1.35f * progress, 1f);
        } else {
            scale = progress;
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
