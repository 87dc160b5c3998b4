package ir.tapsell.plus;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

/** Merged statics: RxBinding's view clicks, the notification vibration, and a picked file's path. */
public final class hy0 {
    /** The default vibration: wait 0, vibrate 300, wait 200, vibrate 300, wait 200 ms. */
    public static final long[] b = {0, 300, 200, 300, 200};

    private hy0() {
    }

    /** The clicks of a view, as RxView.clicks gives them. */
    public static nh1 a(View view) {
        return new nh1(RxView.clicks(view));
    }

    /** The file path of a picked document or media item, or null when it has none. */
    public static String i(Context context, Uri uri) {
        return uri == null ? null : CommonUtils.getFilePathFromUri(context, uri);
    }
}
