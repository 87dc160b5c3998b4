package ir.welratix.hodhod.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.a.b_2;
import com.b.a.b.d_2;
import com.b.a.b.f.a_2;

import ir.welratix.hodhod.imaging.DisplayOptions;

/**
 * Load listener for one sticker tab icon. It reloads the same URL after an error, up to maxRetries
 * attempts, then leaves the tab empty.
 */
class Act_Conversations$20$1 implements a_2 {
    final int position;
    final ImageView imageView;
    final int maxRetries;
    int retryCount;
    final Act_Conversations$20 this$1;

    Act_Conversations$20$1(Act_Conversations$20 this$1, ImageView imageView, int position) {

        this.this$1 = this$1;
        this.imageView = imageView;
        this.position = position;
        // Counts attempts, not reloads; see the reload call below.
        maxRetries = 10;
        retryCount = 0;

    }


    @Override
    public void a(String imageUri, View view) {
        this.imageView.setImageDrawable(null);
    }

    @Override
    public void a(String imageUri, View view, b_2 reason) {
        retryCount++;
        if (retryCount >= maxRetries) {
            this.imageView.setImageDrawable(null);
        } else {
            // Passes this same listener so retryCount carries across attempts: with maxRetries 10,
            // the tenth error stops after nine reloads.
            d_2.a().a(this$1.conversations.Stickers_list.get(position - 2).getImageUrl(), imageView, DisplayOptions.getDefaultOptions(), this);
        }
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // Tints the loaded icon with the tab colour, the same way the two built-in tabs are
        // tinted.
        Drawable drawable = this.imageView.getDrawable();
        drawable.setColorFilter(this$1.color, PorterDuff.Mode.SRC_IN);
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public void b(String s, View view) {
        // Shares retryCount and the limit with the callback above.
        retryCount++;
        if (retryCount >= maxRetries) {
            this.imageView.setImageDrawable(null);
        } else {
            d_2.a().a(this$1.conversations.Stickers_list.get(position - 2).getImageUrl(), imageView, DisplayOptions.getDefaultOptions(), this);
        }
    }
}
