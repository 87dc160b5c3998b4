package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

/** Turns a compose intent that reached the launcher into the SENDTO that the conversation reads. */
public final class ComposeIntentRedirector {
    private ComposeIntentRedirector() {
    }

    /**
     * kind 1 is the "vnd.android-dir/mms-sms" type with the number in the "address" extra, kind 2 an
     * "sms:" link, whose number may be followed by "?body=". The text comes in "sms_body".
     */
    public static void a(Activity activity, Intent intent, int kind) {
        String number;
        String body = intent.getStringExtra("sms_body");
        if (kind == 1) {
            number = intent.getStringExtra("address");
        } else {
            number = intent.getData().getSchemeSpecificPart();
            int query = number.indexOf('?');
            if (query >= 0) {
                if (body == null && number.startsWith("body=", query + 1)) {
                    body = number.substring(query + 6);
                }
                number = number.substring(0, query);
            }
        }
        Intent compose = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number != null ? number : "", null));
        compose.setClass(activity, ConversationsActivity.class);
        if (body != null) {
            compose.putExtra("sms_body", body);
        }
        activity.startActivity(compose);
    }
}
