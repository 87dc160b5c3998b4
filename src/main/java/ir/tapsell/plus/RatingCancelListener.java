package ir.tapsell.plus;

import android.view.View;

/** Negative button of the rating dialog: closes it, whatever its action was. */
public final class RatingCancelListener implements View.OnClickListener {
    public final RatingDialog dialog;
    public final String action;

    public RatingCancelListener(RatingDialog dialog, String action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
