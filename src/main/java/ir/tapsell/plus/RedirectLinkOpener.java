package ir.tapsell.plus;

import android.app.Activity;
import android.os.Bundle;

/** Follows the link of an ad or a cloud message; UrlOpener holds it. */
public final class RedirectLinkOpener {
    private RedirectLinkOpener() {
    }

    /**
     * An http(s) link opens in its app or the browser; "activity://" and a class name opens that
     * screen with extras; any other link is an action name that NavigationRunnable opens.
     */
    public static void a(Activity activity, Bundle extras, String url) {
        UrlOpener.openLink(activity, extras, url);
    }
}
