package ir.welratix.hodhod.i;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import ir.welratix.hodhod.R;

/**
 * How the user's pictures are shown: a circle of 96 dp, the contact placeholder while loading or
 * when there is none. init must run before options is read.
 */
public final class DisplayOptions {
    public static RequestOptions options;

    private DisplayOptions() {
    }

    public static void init(Context context) {
        int size = Math.round(96 * context.getResources().getDisplayMetrics().density);
        options = new RequestOptions().override(size).circleCrop()
                .placeholder(R.drawable.ic_conv_pic).error(R.drawable.ic_conv_pic);
    }
}
