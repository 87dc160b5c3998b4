package ir.welratix.hodhod.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;

/**
 * 快速點擊 6 次進入開發者面板
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each tap must come within 500 ms of the previous one (a tap after a pause counts as
        // the first); the sixth quick tap opens the panel and the count then resets.
        long time = System.currentTimeMillis();
        if (time - activity.lastClickedTime < 500) { //如果 500 ms 内連續點選
            activity.clickedCount++;
            if (activity.clickedCount >= 6) {
                Toast.makeText(activity.getApplicationContext(),
                        R.string.msg_welcome_hodhod_developer, Toast.LENGTH_SHORT).show();

                Intent devPanel = new Intent(activity, DeveloperPanelActivity.class);
                activity.startActivity(devPanel);
                activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                activity.clickedCount = 0;
            }
        } else {
            activity.clickedCount = 1;
        }
        activity.lastClickedTime = time;
    }
}
