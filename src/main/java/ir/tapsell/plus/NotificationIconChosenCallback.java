package ir.tapsell.plus;

import android.app.Dialog;

/**
 * Callback of the notification icon dialog (b32.j), run once an icon was chosen: closes the
 * dialog, whose dismiss listener then shows the new icon.
 */
public final class NotificationIconChosenCallback {
    public final Dialog a;

    public NotificationIconChosenCallback(Dialog dialog) {
        this.a = dialog;
    }

    public void a() {
        a.dismiss();
    }
}
