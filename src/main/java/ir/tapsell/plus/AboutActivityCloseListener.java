/*
 * Closes the about screen when the attached view is clicked; overridePendingTransition runs right
 * after finish so the slide_out_left and slide_in_right pair applies to this exit.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.AboutActivity;

public final class AboutActivityCloseListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutActivityCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity activity = this.activity;
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
