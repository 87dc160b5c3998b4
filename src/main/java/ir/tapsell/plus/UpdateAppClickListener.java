/*
 * Handles clicks for the two buttons of the update screen with a single listener class, using
 * action to decide which activity handler receives the click.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.welratix.hodhod.ui.views.update.UpdateAppActivity;

public final class UpdateAppClickListener implements View.OnClickListener {
    public final int action;
    public final UpdateAppActivity activity;

    public UpdateAppClickListener(UpdateAppActivity updateAppActivity, int i) {
        this.action = i;
        this.activity = updateAppActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        UpdateAppActivity updateAppActivity = this.activity;
        switch (i) {
            case 0:
                UpdateAppActivity.invokeUpdateNowClick(updateAppActivity, view);
                return;
            // Every action other than 0, including negative ones, runs the update-later handler.
            default:
                UpdateAppActivity.invokeUpdateLaterClick(updateAppActivity, view);
                return;
        }
    }
}
