package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

/** For tests: an SMS broadcast by the host (SMS_DELIVER to the app, or SMS_RECEIVED), as the start sends it. */
public final class HostSms {
    private HostSms() {
    }

    public static void broadcast(Context context, String action, String sender, String body) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra("pdus", new Object[] {StartProgram.deliverPdu(sender, body)}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
