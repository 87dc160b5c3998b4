package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;

import ir.welratix.hodhod.R;

/** Shares the invitation to the app. */
public final class AppInviteSharer {
    private AppInviteSharer() {
    }

    /** Opens the share sheet with the invitation text and the app's store link. */
    public static void a(Context context, String source) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.message_hodhod_invite_alter_x, "http://myket.ir/app/ir.welratix.hodhod"));
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share_with));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
