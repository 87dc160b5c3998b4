/*
 * Loads a drawable resource into an ImageView through Glide, optionally cropping it to a circle.
 */
package ir.welratix.hodhod.payment.credit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {
    /**
     * When circleCrop is true, a circle-crop RequestOptions is added before into starts the
     * request.
     */
    public static void LoadImageViaGlide(Context ctx, int drawable, ImageView img, boolean circleCrop) {
        RequestBuilder<Drawable> builder  = Glide.with(ctx).load(drawable);
        if (circleCrop) {
            builder.apply(new RequestOptions().circleCrop());
        }
        builder.into(img);
    }
}
