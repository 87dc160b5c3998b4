package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;

/** The large picture of an SMS notification, loaded through Glide. */
public final class AvatarLoader {
    private AvatarLoader() {
    }

    /** The android.resource uri of one of the app's drawables. */
    public static Uri resourceUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    /** Loads the picture on the main thread, cut to a circle when asked, and hands it to target. */
    public static void load(Context context, Uri uri, boolean circle, CustomTarget<Bitmap> target) {
        Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            RequestBuilder<Bitmap> request = Glide.with(appContext).asBitmap().load(uri);
            (circle ? request.circleCrop() : request).into(target);
        });
    }
}
