package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Posts the SMS notification once its picture is loaded, with the picture large, or without it. */
public final class AvatarNotificationCallback extends CustomTarget<Bitmap> {
    private final NotificationCompat.Builder builder;
    private final Context context;
    private final int count;

    public AvatarNotificationCallback(NotificationCompat.Builder builder, Context context, int count) {
        this.builder = builder;
        this.context = context;
        this.count = count;
    }

    @Override
    public void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
        builder.setLargeIcon(image);
        NotificationHelper.showNotification(context, 43536, builder, count);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        NotificationHelper.showNotification(context, 43536, builder, count);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
