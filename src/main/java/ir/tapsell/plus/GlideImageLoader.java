package ir.tapsell.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Image loading through Glide. */
public final class GlideImageLoader {
    /** Read by the avatar code and left at 0. */
    public static int a;

    private GlideImageLoader() {
    }

    /** A contact or ad picture; the placeholder stays while there is none or it fails to load. */
    public static void c(Context context, Drawable placeholder, Object image, ImageView view) {
        Glide.with(context).load(image).placeholder(placeholder).error(placeholder).fallback(placeholder).into(view);
    }

    public static void d(ImageView view, Uri image) {
        Glide.with(view).load(image).into(view);
    }

    /** An image from the web; cache keeps it on disk for later. */
    public static void e(String url, ImageView view, boolean cache) {
        Glide.with(view).load(url).diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE).into(view);
    }

    /** Loads the image of a notification, from any thread, and hands it to the callback. */
    public static void b(Context context, Uri url, boolean cache, CloudMessageNotificationTarget callback) {
        Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(appContext).asBitmap().load(url)
                .diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE).into(callback));
    }
}
