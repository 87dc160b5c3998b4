package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's conversation with a number found in a message. The linkify and span helpers of
 * the same merged class are LinkActionHelper.linkifyText and collectNonTelSpans.
 */
public final class ConversationOpener {
    public static void c(Activity activity, String normalizedNumber, String number, String contactName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (normalizedNumber != null ? normalizedNumber : number)));
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }
}
