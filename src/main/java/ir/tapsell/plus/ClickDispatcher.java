/*
 * Click listener for the popup screen that routes a tap to one of three PopupActivity handlers,
 * chosen by id.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.welratix.hodhod.ui.views.popup.PopupActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int id;
    public final PopupActivity activity;

    public ClickDispatcher(final PopupActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int id = this.id;
        final PopupActivity activity = this.activity;
        // Id 0 opens the message and 1 sends with SIM 1. Any other value, not just 2, sends with
        // SIM 2.
        switch (id) {
            case 0: {
                PopupActivity.onOpenMessageClick(activity, view);
                return;
            }
            case 1: {
                PopupActivity.onSendSim1Click(activity, view);
                return;
            }
            default: {
                PopupActivity.onSendSim2Click(activity, view);
                return;
            }
        }
    }
}
