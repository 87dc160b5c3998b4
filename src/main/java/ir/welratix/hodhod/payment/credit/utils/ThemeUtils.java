/*
 * Paints an ImageView as a screen background from a string that is either an image file path or a
 * color. Night mode uses a fixed dark color instead.
 */
package ir.welratix.hodhod.payment.credit.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import ir.welratix.hodhod.payment.credit.R;

import java.io.File;

public class ThemeUtils {

    public static void setBackground(Context ctx, String background, ImageView img, boolean nightMode) {

        if (nightMode) {
            img.setImageDrawable(new ColorDrawable(ctx.getResources().getColor(R.color.md_blue_grey_900)));
        } else {

            // Outside night mode, a null background changes nothing.
            if (null != background) {
                File bg = new File(background);
                if (bg.exists()) {
                    img.setImageURI(Uri.parse(background));
                    // Files whose names start with r- are stretched and passed to
                    // ViewUtils.fixBackgroundRepeat.
                    if (bg.getName().startsWith("r-")) {
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                        ViewUtils.fixBackgroundRepeat(img);
                    }
                } else {
                    // A string that names no existing file is taken as a color when it contains #.
                    // Color.parseColor throws IllegalArgumentException if it cannot parse it.
                    if (background.contains("#")) {
                        img.setImageDrawable(new ColorDrawable(Color.parseColor(background)));
                    } else {
                        img.setImageDrawable(new ColorDrawable(ctx.getResources().getColor(R.color.md_grey_100)));
                    }
                }
            }
        }
    }
}
