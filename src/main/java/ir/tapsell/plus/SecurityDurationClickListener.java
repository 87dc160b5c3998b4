/*
 * Handles a tap on one lock-time option of LockTimeDialog. The position, fixed at construction,
 * selects a value that is passed with the key "security_duration" to gd6.n. The dialog's icons are
 * then set so that the chosen option's icon is visible (0) and the others are gone (8). The dialog
 * is dismissed last. An instance always produces the same value, because nothing changes its
 * position.
 */
package ir.tapsell.plus;

import android.view.View;

public final class SecurityDurationClickListener implements View.OnClickListener {
    /**
     * Positions 0 to 5 each select their own value and icon, and any other value falls to the
     * final option.
     */
    public final int position;
    public final LockTimeDialog lockTimeDialog;

    public SecurityDurationClickListener(LockTimeDialog lockTimeDialog, int i) {
        this.position = i;
        this.lockTimeDialog = lockTimeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        LockTimeDialog lockTimeDialog = this.lockTimeDialog;
        switch (i) {
            // Position 0 passes 0 and shows instantlyIcon.
            case 0:
                gd6.n(0L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(0);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            // Position 1 passes -1, which differs from position 0's value, and shows
            // afterDeviceLockedIcon.
            case 1:
                gd6.n(-1L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(0);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            // Position 2 passes 20000 and shows twentySecIcon.
            case 2:
                gd6.n(20000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(0);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            // Position 3 passes 60000, three times position 2's value, and shows oneMinuteIcon.
            case 3:
                gd6.n(60000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(0);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            // Position 4 passes 300000, five times position 3's value, and shows fiveMinuteIcon.
            case 4:
                gd6.n(300000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(0);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            // Position 5 passes 3600000, twelve times position 4's value, and shows oneHourIcon.
            case 5:
                gd6.n(3600000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(0);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            // Every other position, such as 6 or -1, ends here. It passes 18000000, five times
            // position 5's value, and shows fiveHourIcon.
            default:
                gd6.n(18000000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(0);
                lockTimeDialog.dismiss();
                return;
        }
    }
}
