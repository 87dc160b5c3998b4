/*
 * Shows a chooser of seven lock delays and marks the one currently saved. onCreate inflates the
 * layout and looks up one row and one check icon per choice. It then reveals the icon whose
 * duration equals the stored security_duration value. Finally it gives each row a
 * SecurityDurationClickListener carrying this dialog and the row's index.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.welratix.hodhod.R;

public final class LockTimeDialog extends Dialog {
    public RelativeLayout instantlyLayout, afterDeviceLockedLayout, twentySecLayout, oneMinuteLayout, fiveMinuteLayout, oneHourLayout, fiveHourLayout;
    public ImageView instantlyIcon, afterDeviceLockedIcon, twentySecIcon, oneMinuteIcon, fiveMinuteIcon, oneHourIcon, fiveHourIcon;

    /**
     * The int goes to Dialog's constructor as the theme resource.
     */
    public LockTimeDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView; Android throws if a feature is
        // requested after content has been added.
        requestWindowFeature(1);
        setContentView(R.layout.dlg_lock_time_choose);

        instantlyLayout = findViewById(R.id.rl_lock_time_instantly);
        afterDeviceLockedLayout = findViewById(R.id.rl_lock_after_device_locked);
        twentySecLayout = findViewById(R.id.rl_lock_time_20_sec);
        oneMinuteLayout = findViewById(R.id.rl_lock_time_1_minute);
        fiveMinuteLayout = findViewById(R.id.rl_lock_time_5_minute);
        oneHourLayout = findViewById(R.id.rl_lock_time_1_hour);
        fiveHourLayout = findViewById(R.id.rl_lock_time_5_hour);

        instantlyIcon = findViewById(R.id.iv_lock_time_instantly);
        afterDeviceLockedIcon = findViewById(R.id.iv_lock_after_device_locked);
        twentySecIcon = findViewById(R.id.iv_lock_time_20_sec);
        oneMinuteIcon = findViewById(R.id.iv_lock_time_1_minute);
        fiveMinuteIcon = findViewById(R.id.iv_lock_time_5_minute);
        oneHourIcon = findViewById(R.id.iv_lock_time_1_hour);
        fiveHourIcon = findViewById(R.id.iv_lock_time_5_hour);

        // Stored duration in ms, defaulting to 20 s; -1 means "after the device is locked", 0 means "instantly"
        SharedPreferences prefs = gd6.j;
        // Every check rereads the preference and compares it with one fixed value, so at most one
        // icon is revealed here. A stored value matching none of the seven, such as 120000,
        // reveals none. With no preferences object the 20000 default applies and the 20-second
        // icon shows.
        if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == -1L) {
            afterDeviceLockedIcon.setVisibility(View.VISIBLE);
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 0L) {
            instantlyIcon.setVisibility(View.VISIBLE);
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 20000L) {
            twentySecIcon.setVisibility(View.VISIBLE);
        }
        prefs = gd6.j;
        // The remaining constants are in milliseconds: 60000 is 1 minute, 300000 is 5 minutes,
        // 3600000 is 1 hour and 18000000 is 5 hours (5 × 3600000).
        if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 60000L) {
            oneMinuteIcon.setVisibility(View.VISIBLE);
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 300000L) {
            fiveMinuteIcon.setVisibility(View.VISIBLE);
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 3600000L) {
            oneHourIcon.setVisibility(View.VISIBLE);
        }
        prefs = gd6.j;
        if ((prefs != null ? prefs.getLong("security_duration", 20000L) : 20000L) == 18000000L) {
            fiveHourIcon.setVisibility(View.VISIBLE);
        }
        // Indexes 0 to 6 follow the row order instantly, after device locked, 20 s, 1 min, 5 min,
        // 1 h, 5 h. This is not the order of the checks above. The index is the only thing that
        // tells the seven listeners apart, so any reordering must keep each row paired with its
        // index.
        instantlyLayout.setOnClickListener(new SecurityDurationClickListener(this, 0));
        afterDeviceLockedLayout.setOnClickListener(new SecurityDurationClickListener(this, 1));
        twentySecLayout.setOnClickListener(new SecurityDurationClickListener(this, 2));
        oneMinuteLayout.setOnClickListener(new SecurityDurationClickListener(this, 3));
        fiveMinuteLayout.setOnClickListener(new SecurityDurationClickListener(this, 4));
        oneHourLayout.setOnClickListener(new SecurityDurationClickListener(this, 5));
        fiveHourLayout.setOnClickListener(new SecurityDurationClickListener(this, 6));


    }
}
