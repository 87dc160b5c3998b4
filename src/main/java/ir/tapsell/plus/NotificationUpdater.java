/*
 * An image-load callback that restyles a prepared notification and reposts it. showBigText uses
 * the description as both expanded text and summary, under the caption title. showBigPicture
 * attaches the loaded bitmap with the same summary and title. Both methods post through the
 * manager under one fixed id. dismiss does nothing.
 */
package ir.tapsell.plus;

import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public final class NotificationUpdater implements ImageLoadCallback {

    public final NotificationCompat.Builder notificationBuilder;
    public final NotificationManager mNotificationManager;
    public final String description;
    public final String captionTitle;

    public NotificationUpdater(final NotificationCompat.Builder notificationBuilder,
                               String description,
                               String title,
                               NotificationManager manager
    ) {
        this.notificationBuilder = notificationBuilder;
        this.description = description;
        this.captionTitle = title;
        this.mNotificationManager = manager;
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void showBigText() {
        // The description fills both the expanded body and the summary line, and captionTitle
        // replaces the title when expanded.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .bigText(this.description)
                .setSummaryText(this.description)
                .setBigContentTitle(this.captionTitle);
        notificationBuilder.setStyle(bigTextStyle);
        // With a null manager, the style is still set on the builder but nothing is posted.
        if (mNotificationManager != null) {
            // The fixed id 1921 makes every call, from either method, replace the same
            // notification instead of adding a new one.
            mNotificationManager.notify(1921, notificationBuilder.build());
        }
    }

    @Override
    public void showBigPicture(Bitmap picture) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                .setSummaryText(description)
                .setBigContentTitle(captionTitle)
                .bigPicture(picture);

        notificationBuilder.setStyle(bigPictureStyle);
        if (mNotificationManager != null) {
            mNotificationManager.notify(1921, notificationBuilder.build());
        }
    }

}
