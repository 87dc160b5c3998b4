package ir.welratix.hodhod.display;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Readies Universal-Image-Loader for the screens that load pictures through it (the market, the
 * services centre): the shared ImageLoader gets the default configuration unless it already has one.
 */
public final class DisplayOptions {
    private DisplayOptions() {
    }

    public static void apply(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
