package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Link and phone helpers of the screens. */
public final class LinkAndDialOpener {
    private LinkAndDialOpener() {
    }

    /** Opens a web or store link, in the store's app where the link names one. */
    public static void c(Activity activity, String url) {
        UrlOpener.openUrl(activity, url);
    }

    /** Opens the dialer with the number. */
    public static void a(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
