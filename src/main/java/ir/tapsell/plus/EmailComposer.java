package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ir.welratix.hodhod.R;

/** Writes an email through the user's mail app. */
public final class EmailComposer {
    private EmailComposer() {
    }

    public static void a(Activity activity, String address, String subject, String body, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.send_email_via)), requestCode);
    }
}
