package ir.welratix.hodhod.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.ShowTextDialog;

/**
 * Forwarded clicks — three developer-panel buttons open their info dialogs,
 * the folder-detail date toggles between two display formats.
 */
public final class ActivityActionClickListener implements View.OnClickListener {

    public final int which;
    public final AppCompatActivity activity;

    public ActivityActionClickListener(AppCompatActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        AppCompatActivity activity = this.activity;
        // Values 0 to 2 require a DeveloperPanelActivity and show one of its info fields in a ShowTextDialog.
        // Any other value requires a FolderDetailsActivity.
        switch (which) {
            case 0: new ShowTextDialog((DeveloperPanelActivity) activity, ((DeveloperPanelActivity) activity).TelephonyInfo).show(); break;
            case 1: new ShowTextDialog((DeveloperPanelActivity) activity, ((DeveloperPanelActivity) activity).PhoneServices).show(); break;
            case 2: new ShowTextDialog((DeveloperPanelActivity) activity, ((DeveloperPanelActivity) activity).ISmsInfo).show(); break;
            default: {
                FolderDetailsActivity fda = (FolderDetailsActivity) activity;
                // isClicked records which format is shown. Each tap swaps between i30.d and the
                // context-based i30.a for the same value fc.d and flips the flag.
                if (!fda.isClicked) {
                    fda.TV_Date.setText(TimeFormatUtils.formatDateAndTime(fda.fc.d));
                    fda.isClicked = true;
                } else {
                    fda.isClicked = false;
                    TextView dateView = fda.TV_Date;
                    dateView.setText(TimeFormatUtils.formatTimeAgo(fda.getApplicationContext(), fda.fc.d));
                }
                break;
            }
        }
    }
}
