package helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import ir.welratix.hodhod.display.DisplayOptions;

/**
 * Loads a picture of the bank or sticker server as a bitmap through Universal-Image-Loader (readied
 * by DisplayOptions) and tells the callback: onPrepare when it starts (with the placeholder),
 * onLoaded with the bitmap, onFailed when it could not be had. skipCache asks for a copy that is
 * not kept in memory.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, final Drawable placeholder, String url, boolean skipCache,
                            final ImageLoadCallback callback) {
        DisplayOptions.apply(context);
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(!skipCache).cacheOnDisk(true).build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                callback.onPrepare(placeholder);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                callback.onLoaded(placeholder, bitmap);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onFailed(null);
            }
        });
    }

    public interface ImageLoadCallback {
        void onPrepare(Drawable placeholder);

        void onLoaded(Drawable drawable, Bitmap bitmap);

        void onFailed(Drawable errorDrawable);
    }
}
