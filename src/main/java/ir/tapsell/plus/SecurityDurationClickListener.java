package ir.tapsell.plus;

import android.view.View;

public final class SecurityDurationClickListener implements View.OnClickListener {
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
            case 0:
                PrefsStore.putLong(0L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(0);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            case 1:
                PrefsStore.putLong(-1L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(0);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            case 2:
                PrefsStore.putLong(20000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(0);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            case 3:
                PrefsStore.putLong(60000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(0);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            case 4:
                PrefsStore.putLong(300000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(0);
                lockTimeDialog.oneHourIcon.setVisibility(8);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            case 5:
                PrefsStore.putLong(3600000L, "security_duration");
                lockTimeDialog.instantlyIcon.setVisibility(8);
                lockTimeDialog.afterDeviceLockedIcon.setVisibility(8);
                lockTimeDialog.twentySecIcon.setVisibility(8);
                lockTimeDialog.oneMinuteIcon.setVisibility(8);
                lockTimeDialog.fiveMinuteIcon.setVisibility(8);
                lockTimeDialog.oneHourIcon.setVisibility(0);
                lockTimeDialog.fiveHourIcon.setVisibility(8);
                lockTimeDialog.dismiss();
                return;
            default:
                PrefsStore.putLong(18000000L, "security_duration");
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
