package ir.tapsell.plus;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a cloud message's notification once its image is loaded, with the image large; without
 * the image it shows the text alone. The fixed id 1921 replaces the message shown before.
 */
public final class CloudMessageNotificationTarget extends CustomTarget<Bitmap> {
    private final NotificationCompat.Builder builder;
    private final String text;
    private final String title;
    private final NotificationManager manager;

    public CloudMessageNotificationTarget(NotificationCompat.Builder builder, String text, String title, NotificationManager manager) {
        this.builder = builder;
        this.text = text;
        this.title = title;
        this.manager = manager;
    }

    @Override
    public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
        builder.setLargeIcon(image);
        notify(new NotificationCompat.BigPictureStyle().bigPicture(image).setBigContentTitle(title).setSummaryText(text));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        notify(new NotificationCompat.BigTextStyle().bigText(text).setSummaryText(text).setBigContentTitle(title));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void notify(NotificationCompat.Style style) {
        builder.setStyle(style);
        if (manager != null) {
            manager.notify(1921, builder.build());
        }
    }
}
