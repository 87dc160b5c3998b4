/*
 * Collects incoming messages per conversation in a static map, then turns them into one status-bar
 * notification that is posted, replaced and cancelled under a single fixed id. addMessage fills
 * the map; showNotifications reads it and picks a one-conversation or many-conversation layout
 * before calling postNotification. postNotification configures the shared static builder, may load
 * a round contact picture with Glide, and hands the result to postToManager. applyAlerts and
 * postToManager share the fixSoundPending flag, so a sound chosen by the first is played by the
 * second. resetNotifications clears the map, the builder and the posted notification, and the
 * nested receiver calls it after an optional mark-all-read of the SMS inbox.
 */
package ir.welratix.hodhod.classes;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bumptech.glide.g_2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_Threads;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.settings.Preferences;
import ir.welratix.hodhod.utils.DisplayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Notif_Handler {

    /**
     * One builder instance is shared by every post and reused between calls, so any value set on
     * an earlier post stays on it unless a later post overwrites it. resetNotifications sets it to
     * null so the next post creates a new one.
     */
    public static android.support.v4.app.ad.d_2 builder;
    /**
     * Set by applyAlerts when it hands a sound to the builder under normal ringer mode.
     * postToManager reads and clears it, and plays the sound itself when
     * is_fix_notif_sound_enabled is on.
     */
    private static boolean fixSoundPending = false;
    /**
     * Pending messages keyed by conversation id; its size decides between the single-conversation
     * and multi-conversation layouts in showNotifications.
     */
    public static Map<Long, MessageThread> threads = new HashMap<>();

    public static void addMessage(Context con, int message_Type, long threadId, String sender,
                                  String body, Intent intent, Uri photoUri) {

        // Messages of any other type are ignored and never reach the map.
        if (message_Type == StatusBarHelper.MESSAGE_TYPE) {
            if (threads.containsKey(threadId)) {
                Message msg = new Message();
                msg.setSender(sender);
                msg.setIntent(intent);
                msg.setBody(body);
                msg.setTime(System.currentTimeMillis());
                threads.get(threadId).add(msg);
            } else {
                Message msg = new Message();
                msg.setSender(sender);
                msg.setIntent(intent);
                msg.setBody(body);
                msg.setTime(System.currentTimeMillis());

                // The photo URI is stored only when a conversation's first message arrives; URIs
                // passed with later messages of the same conversation are dropped.
                MessageThread thread = new MessageThread();
                thread.uri = photoUri;
                thread.add(msg);
                threads.put(threadId, thread);
            }
        }
    }

    public static void clearThreads() {
        // Replaces the map with a new one rather than emptying it, so a reference to the old map
        // still sees its entries.
        threads = new HashMap<>();
    }

    public static void resetNotifications(Context context) {
        try {
            NotificationManager mgr = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the fixed id that every post in this class uses, which removes the single
            // visible notification.
            mgr.cancel(43536);
            // Dropping the shared builder makes the next post start from a fresh builder instead
            // of inheriting earlier values.
            builder = null;
            threads = new HashMap<>();
            StatusBarHelper.reset(context);
        } catch (Exception e) {
            // Any failure, such as a null system service, is only logged; if the cancel throws,
            // the builder and map are left unchanged.
            e.printStackTrace();
        }
    }

    public static void cancelNotification(Context context, int id){
        NotificationManager mgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.cancel(id);
    }

    /**
     * Does nothing when no messages are pending. With one conversation, its messages become the
     * notification lines. With several, all messages are merged in comparator order and grouped by
     * sender, and tapping opens the conversation list.
     */
    public static void showNotifications(Context con, boolean onlyAlertOnce) {
        if (threads.size() > 0) {
            if (threads.size() == 1) {
                String lastPhoneNumber = "";
                Intent lastIntent = null;
                ArrayList<String> messages = new ArrayList<>();
                Uri uri = null;
                int count = 0;
                // Only one entry exists here, so uri, sender and intent end up taken from that
                // conversation's last message, while the ticker uses its first message.
                for (Map.Entry<Long, MessageThread> item : threads.entrySet()) {
                    uri = item.getValue().uri;
                    for (Message m : item.getValue().getMessages()) {
                        String body;
                        // Each body passes through getDisplayName, so a body that the change-log
                        // lookup matches shows the fixed label instead.
                        String displayName = getDisplayName(m.getBody());
                        body = displayName;
                        messages.add(body);
                        lastPhoneNumber = m.getSender();
                        lastIntent = m.getIntent();
                        count++;
                    }
                }
                String ticker = lastPhoneNumber + " : " + messages.get(0);
                // A single message is posted with no big title and the message itself as title.
                // For example, three messages from one sender give the count-and-sender text as
                // both titles and a badge count of 3.
                if (count <= 1) {
                    postNotification(con, null, messages.get(0), lastPhoneNumber, lastIntent, uri,
                            false, messages, onlyAlertOnce, ticker);
                    StatusBarHelper.setCount(con, 1);
                } else {
                    postNotification(con, count + " پیام از " + lastPhoneNumber, count
                            + " پیام از " + lastPhoneNumber, lastPhoneNumber, lastIntent, uri, false, messages, onlyAlertOnce, ticker);
                    StatusBarHelper.setCount(con, count);
                }
            } else {
                // The component class name is the activity's canonical name plus the
                // current_app_postfix_name preference, which is empty by default.
                Intent i = new Intent(con, Act_Threads.class);
                i.setComponent(new ComponentName(con.getPackageName(),
                        Act_Threads.class.getCanonicalName() + Preferences.getString("current_app_postfix_name", "")));
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ArrayList<Message> messages = getSortedMessages();
                ArrayList<String> bodies = new ArrayList<>();
                String lastPhoneNumber = null;
                // Builds lines grouped by consecutive sender. A message from a new sender starts a
                // line with "sender: body", and following messages from the same sender add only
                // their body after getDisplayName. For senders A, A, B, A the lines are "A: m1",
                // m2, "B: m3", "A: m4".
                for (Message m : messages) {
                    if (lastPhoneNumber == null) {
                        lastPhoneNumber = m.getSender();
                        bodies.add(m.getSender() + ": " + m.getBody());
                    } else if (lastPhoneNumber.equals(m.getSender())) {
                        String body;
                        String displayName = getDisplayName(m.getBody());
                        body = displayName;
                        bodies.add(body);
                    } else {
                        lastPhoneNumber = m.getSender();
                        bodies.add(m.getSender() + ": " + m.getBody());
                    }
                }
                // The ticker is the first grouped line, which carries the sender prefix of the
                // first message in sorted order.
                String ticker = bodies.get(0);
                // Both titles state the total message count and the number of conversations, and
                // the app name is the summary. No photo URI is passed, and since both the big
                // title and replies are non-null, postNotification falls back to the group
                // placeholder picture.
                postNotification(con, messages.size() + " پیام" + " از " + threads.size() + " نفر", messages.size() + " پیام" + " از " + threads.size() + " نفر", con.getResources().getString(R.string.app_name),
                        i, null, false, bodies, onlyAlertOnce, ticker);
                StatusBarHelper.setCount(con, messages.size());
            }
        }

    }


    /**
     * Get all pending messages of all threads, sorted.
     *
     * @return sorted ArrayList of messages
     */
    public static ArrayList<Message> getSortedMessages() {
        ArrayList<Message> messages = new ArrayList<>();
        for (Map.Entry<Long, MessageThread> item : threads.entrySet()) {
            messages.addAll(item.getValue().getMessages());
        }
        // Messages from all conversations are merged before sorting, so the result interleaves
        // conversations.
        Collections.sort(messages, new MessageTimeComparator());
        return messages;
    }


    /**
     * Posts or updates the single notification. With show_name off it shows only an app-name title
     * and a count line; otherwise it configures the shared builder along one of two API-level
     * paths. The screen may be woken by the on_screen preference even when the post itself is
     * suppressed.
     */
    @TargetApi(16)
    public static void postNotification(final Context context, final String bigTitle, final String title, final String summary,
                                        final Intent intent, Uri photoUri, final boolean includeProfilePic, final ArrayList<String> replies,
                                        final boolean onlyAlertOnce, final String ticker) {

        // notifications are only posted when enabled and currently allowed
        if (Preferences.getBoolean("show_notif", true) && StatusBarHelper.canShow(context)) {
            int icon = getIconResource();
            final int currentApiVersion = Build.VERSION.SDK_INT;
            if (Preferences.getBoolean("show_name", true)) {
                // Below API 16 the builder is updated value by value, with no picture and no style
                // object.
                if (currentApiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (builder == null) {
                        builder = new android.support.v4.app.ad.d_2(
                                context);
                    }
                    // Request code 436 is shared by every pending intent here, and
                    // FLAG_UPDATE_CURRENT makes each post replace the extras of the previous
                    // intent rather than create a second one.
                    PendingIntent contentIntent = PendingIntent.getActivity(
                            context,
                            436,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
                    builder.a(icon);
                    builder.a(summary);
                    // Without a big title, the first reply line is used instead; replies must be
                    // non-empty when non-null here.
                    if (bigTitle != null) {
                        builder.b(bigTitle);
                    } else if (replies != null) {
                        builder.b(replies.get(0));
                    }
                    builder.b(false);
                    // When onlyAlertOnce is set, applyAlerts is skipped, so its direct vibration
                    // does not run; 0 and a null Uri go to the builder instead.
                    if (!onlyAlertOnce) {
                        applyAlerts(builder, context);
                        if (ticker != null) {
                            builder.c(ticker);
                        }
                    } else {
                        builder.b(0);
                        builder.a((Uri) null);
                    }
                    builder.a(contentIntent);
                    clearHook(context);
                    postToManager(context, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE), 43536, builder);
                } else if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent contentIntent = PendingIntent.getActivity(
                            context,
                            436,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
                    // The two branches differ only in whether applyAlerts runs and whether 0 is
                    // passed. Each either creates the shared builder or reuses it with the same
                    // chained values.
                    if (!onlyAlertOnce) {
                        if (builder == null) {
                            builder = new android.support.v4.app.ad.d_2(
                                    context).a(icon)
                                    .a(summary)
                                    .b(title)
                                    .b(false).a(includeProfilePic)
                                    .a(contentIntent);
                        } else {
                            builder.a(icon)
                                    .a(summary)
                                    .b(title)
                                    .b(false).a(includeProfilePic)
                                    .a(contentIntent);
                        }
                        applyAlerts(builder, context);
                        if (ticker != null) {
                            builder.c(ticker);
                        }
                    } else {
                        if (builder == null) {
                            builder = new android.support.v4.app.ad.d_2(
                                    context).a(icon)
                                    .a(summary)
                                    .b(title)
                                    .b(false).a(includeProfilePic)
                                    .b(0)
                                    .a(contentIntent);
                        } else {
                            builder.a(icon)
                                    .a(summary)
                                    .b(title)
                                    .b(false).a(includeProfilePic)
                                    .b(0)
                                    .a(contentIntent);
                        }
                        builder.b(0);
                        builder.a((Uri) null);
                    }
                    if (!Preferences.getBoolean("show_popup", true))
                        builder.c(2);
                    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    android.support.v4.app.ad.f style = new android.support.v4.app.ad.f();
                    if (bigTitle != null && bigTitle.length() != 0) {
                        style.a(bigTitle);
                    }
                    // There are two layouts. When both replies and a big title are present, as in
                    // the multi-message cases from showNotifications, each reply becomes a line
                    // and the fallback picture is the group placeholder. Otherwise the title is
                    // split into lines and the fallback picture is the single-contact one.
                    if (replies != null && bigTitle != null) {
                        if (photoUri == null) {
                            // When no photo was given, the theme avatar is passed to the builder
                            // and a drawable URI is substituted, so the image load below still
                            // runs.
                            builder.d(StatusBarHelper.getAvatar(context, ThemeManager.getCurrent().getKey()));
                            photoUri = DisplayOptions.getPhotoUri(context, R.drawable.ic_profile_photo_group);
                        }
                        for (String reply : replies) {
                            style.b(reply);
                        }
                    } else {
                        if (photoUri == null) {
                            builder.d(StatusBarHelper.getAvatar(context, ThemeManager.getCurrent().getKey()));
                            photoUri = DisplayOptions.getPhotoUri(context, R.drawable.ic_default_pic);
                        }
                        // Empty lines are replaced by a single space; for example "Hi\n\nBye"
                        // becomes the lines "Hi", " ", "Bye".
                        String[] sentences = title.split("\n");
                        for (int i = 0; i < sentences.length; i++) {
                            if (sentences[i].isEmpty()) {
                                style.b(" ");
                            } else {
                                style.b(sentences[i]);
                            }

                        }
                    }
                    builder.a(style);
                    clearHook(context);
                    try {
                        if (photoUri != null) {
                            // Posting happens inside the Glide callback, so the notification
                            // appears after the load finishes rather than before this method
                            // returns.
                            com.bumptech.glide.d_2<Uri> request = g_2.b(context).a(photoUri);
                            // The test is a substring match, so any URI string containing http
                            // anywhere, including https, counts as remote.
                            if (!photoUri.toString().contains("http")) {
                                // local pictures are loaded without caching
                                request.a(com.bumptech.glide.load.b.b_2.NONE).a(true);
                            }
                            request.h().a(new com.bumptech.glide.f.b.g<Bitmap>() {
                                @Override public void a(Bitmap resource, com.bumptech.glide.f.a.c_2<? super Bitmap> glideAnimation) {
                                    // After a load, the round version is added only when both it
                                    // and the builder exist; the post still happens if rounding
                                    // fails, since toCircle returns null on error.
                                    if(resource != null) {
                                        Bitmap circleBitmap = toCircle(resource);
                                        // builder here is the static field, read when the callback
                                        // runs; if resetNotifications ran in between, it is null
                                        // and postToManager skips the notify.
                                        if(circleBitmap != null && builder != null) {
                                            builder.a(circleBitmap);
                                        }
                                    }
                                    postToManager(context, notificationManager, 43536, builder);
                                }

                                // The other two callbacks also post, so the notification is still
                                // shown without a picture when the load delivers no bitmap.
                                @Override
                                public void a(Exception e, Drawable errorDrawable) {
                                    super.a(e, errorDrawable);
                                    postToManager(context, notificationManager, 43536, builder);
                                }

                                @Override
                                public void b(Drawable placeholder) {
                                    super.b(placeholder);
                                    postToManager(context, notificationManager, 43536, builder);
                                }
                            });
                        } else {
                            postToManager(context, notificationManager, 43536, builder);
                        }
                    } catch (Exception e) {
                        // If starting the load throws, the notification is posted at once without
                        // a picture.
                        postToManager(context, notificationManager, 43536, builder);
                    }
                }
            } else {
                // With show_name off, sender and message text are hidden. The title is the app
                // name and the line gives the reply count and the conversation count, or 1 when
                // replies is null.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (builder == null) {
                    builder = new android.support.v4.app.ad.d_2(
                            context);
                }
                PendingIntent contentIntent = PendingIntent.getActivity(
                        context,
                        436,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
                builder.a(icon)
                        .a(context.getString(R.string.app_name));
                if (replies != null) {
                    builder.b(replies.size() + "پیام از" + threads.size() + "نفر ");
                } else {
                    builder.b("1" + "پیام از" + threads.size() + "نفر ");
                }

                builder.b(false);
                if (!onlyAlertOnce) {
                    applyAlerts(builder, context);
                } else {
                    builder.b(0);
                    builder.a((Uri) null);
                }
                builder.a(contentIntent);
                // Unlike the API-16 path above, this branch checks the API level itself before
                // applying the show_popup preference.
                if (currentApiVersion >= 16 && !Preferences.getBoolean("show_popup", true))
                    builder.c(2);
                final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                clearHook(context);
                postToManager(context, notificationManager, 43536, builder);
            }
        }
        // Runs whether or not show_notif and canShow allowed a post.
        if (Preferences.getBoolean("on_screen", true)) {
            wakeScreen(context);
        }
    }

    /**
     * Sends the builder to the manager under the given id, and skips the post when either is null.
     * When is_fix_notif_sound_enabled is on, a null Uri is passed to the builder, and the sound
     * flagged by applyAlerts is played here directly through Ringtone, but only when the ringer is
     * neither silent nor vibrate.
     */
    public static void postToManager(Context context, NotificationManager notificationManager, int id, android.support.v4.app.ad.d_2 builder) {
        if (Preferences.getBoolean("is_fix_notif_sound_enabled", false)) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            boolean playSound = fixSoundPending;
            // Reading and clearing the flag before use means each sound flagged by applyAlerts
            // plays at most once, even if several posts follow.
            fixSoundPending = false;
            if (builder != null)
                builder.a((Uri) null);
            if (playSound && audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                Uri defaultSound = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
                // The notif_ring preference holds the sound. Its default is the system default
                // notification URI, or an empty string when none is set, in which case nothing
                // plays.
                String ring = Preferences.getString("notif_ring", defaultSound != null ? defaultSound.toString() : "");
                if (!ring.isEmpty()) {
                    Uri notificationSound = Uri.parse(ring);
                    Ringtone r = RingtoneManager.getRingtone(context, notificationSound);
                    if (r != null)
                        r.play();
                }
            }
            if (builder != null && notificationManager != null)
                notificationManager.notify(id, builder.a());
        } else {
            if (builder != null && notificationManager != null) {
                notificationManager.notify(id, builder.a());
            }
        }
    }

    /**
     * Posts a notification with no picture whose title joins the count with a fixed suffix, for
     * example 3 followed by the suffix.
     */
    public static void showNewMessage(Context context, int count, Intent intent, boolean onlyAlertOnce) {
        Notif_Handler.showSingleNotification(context, count + "پیام جدید", "پیام جدید",
                intent, null, onlyAlertOnce, "هدهد");
    }

    /**
     * Handles broadcasts from notification actions. A "ReadAll" action, compared ignoring case,
     * first marks all inbox SMS read; every received action then clears the pending messages and
     * cancels the notification.
     */
    public static class NotifButtonListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("ReadAll")) {
                Notif_Handler.markSmsRead(context);
            }
            Notif_Handler.resetNotifications(context);
        }
    }

    /**
     * Posts a notification that is not built from the pending-message map. The given titles,
     * optional bitmap and ticker go to the shared builder and are posted synchronously under the
     * same fixed id, so it replaces any conversation notification. Below API 16 the bitmap is not
     * used.
     */
    public static void showSingleNotification(Context context, String title,
                                              String contentTitle, Intent intent, Bitmap bitmap, boolean onlyAlertOnce, String ticker) {
        // notifications are only posted when enabled and currently allowed
        if (Preferences.getBoolean("show_notif", true) && StatusBarHelper.canShow(context)) {
            int icon = getIconResource();
            final int currentApiVersion = Build.VERSION.SDK_INT;
            if (currentApiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (builder == null) {
                    builder = new android.support.v4.app.ad.d_2(
                            context);
                }
                PendingIntent contentIntent = PendingIntent.getActivity(
                        context,
                        436,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
                builder.a(icon)
                        .a(contentTitle);
                if (title != null) {
                    builder.b(title);
                }
                builder.b(false);
                if (!onlyAlertOnce) {
                    applyAlerts(builder, context);
                    if (ticker != null) {
                        builder.c(ticker);
                    }
                } else {
                    builder.b(0);
                    builder.a((Uri) null);
                }
                builder.a(contentIntent);
                final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                clearHook(context);
                postToManager(context, notificationManager, 43536, builder);
            } else if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent contentIntent = PendingIntent.getActivity(
                        context,
                        436,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
                if (!onlyAlertOnce) {
                    if (builder == null) {
                        builder = new android.support.v4.app.ad.d_2(
                                context).a(icon)
                                .a(contentTitle)
                                .b(title)
                                .b(false)
                                .a(false)
                                .a(contentIntent);
                    } else {
                        builder.a(icon)
                                .a(contentTitle)
                                .b(title)
                                .b(false)
                                .a(false)
                                .a(contentIntent);
                    }
                    applyAlerts(builder, context);
                    if (ticker != null) {
                        builder.c(ticker);
                    }
                } else {
                    if (builder == null) {
                        builder = new android.support.v4.app.ad.d_2(
                                context).a(icon)
                                .a(contentTitle)
                                .b(title)
                                .b(false)
                                .a(false)
                                .b(0)
                                .a(contentIntent);
                    } else {
                        builder.a(icon)
                                .a(contentTitle)
                                .b(title)
                                .b(false)
                                .a(false)
                                .b(0)
                                .a(contentIntent);
                    }
                    builder.b(0);
                    builder.a((Uri) null);
                }
                // The bitmap is passed to the builder as given, without rounding.
                if (bitmap != null) {
                    if (builder != null)
                        builder = builder.a(bitmap);
                }
                final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The style object is created from the builder itself and receives the title,
                // unlike postNotification, which passes its style to the builder.
                android.support.v4.app.ad.f style = new android.support.v4.app.ad.f(
                        builder);
                if (title != null)
                    style.a(title);
                clearHook(context);
                postToManager(context, notificationManager, 43536, builder);
            }
        }
        if (Preferences.getBoolean("on_screen", true)) {
            wakeScreen(context);
        }
    }

    /**
     * Wakes the screen on a background thread. The wake lock uses flags that turn the screen on
     * and keep it on briefly after release; it is held for 20 seconds and then released.
     */
    public static void wakeScreen(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "tag");
                wakeLock.acquire();
                try {
                    // If the thread is interrupted, the exception is logged and the lock is
                    // released early.
                    Thread.sleep(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                wakeLock.release();
            }
        }).start();
    }

    /**
     * Applies sound and vibration settings for a post that is not quiet. Outside a call, the
     * chosen sound goes to the builder only in normal ringer mode, and vibration is performed
     * directly through Vibrator rather than passed to the builder. During a call, a null Uri is
     * passed and a fixed short pattern vibrates once.
     */
    public static void applyAlerts(android.support.v4.app.ad.d_2 builder, Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            String sound = Preferences.getString("notif_ring",
                    "صدای پیشفرض");
            Uri sound_uri = null;
            try {
                // The same string used as the preference default marks the system default sound;
                // any other value is parsed as a URI, and a parse failure falls back to the
                // settings default notification URI.
                if (sound.equalsIgnoreCase("صدای پیشفرض")) {
                    sound_uri = null;
                } else {
                    sound_uri = Uri.parse(sound);
                }
            } catch (Exception e) {
                e.printStackTrace();
                sound_uri = Settings.System.DEFAULT_NOTIFICATION_URI;
            }
            // A notif_ring_name of "none", compared ignoring case, disables sound; that branch
            // passes a null Uri.
            if (!Preferences.getString("notif_ring_name",
                    "صدای پیشفرض").equalsIgnoreCase("none")) {
                if (sound_uri == null) {
                    sound_uri = RingtoneManager
                            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    if (sound_uri == null) {
                        sound_uri = Settings.System.DEFAULT_NOTIFICATION_URI;
                    }
                }
                // Only normal ringer mode sets the sound and the pending flag, so postToManager
                // plays nothing in silent or vibrate mode.
                if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    builder.a(sound_uri);
                    fixSoundPending = true;
                }
            } else {
                builder.a((Uri) null);
            }

            // The notif_led_color preference defaults to opaque green; it is passed with the
            // numbers 2000 and 1000 on every call outside a phone call.
            int ledColor = Preferences.getInt("notif_led_color", Color.parseColor("#00FF00"));

            builder.a(ledColor, 2000, 1000);
            // In silent mode neither branch runs, so no direct vibration happens; with
            // notif_vibration off, a null pattern goes to the builder.
            if (mAudioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                if (!Preferences.getBoolean("notif_vibration", true)) {
                    builder.a((long[]) null);
                } else {
                    Vibrator v = (Vibrator) context
                            .getSystemService(Context.VIBRATOR_SERVICE);
                    String vibration = Preferences.getString(
                            "notif_vibration_pattern",
                            "0-300-200-300-200");
                    // The pattern string defaults to "0-300-200-300-200" and is parsed by
                    // StatusBarHelper; a repeat index of -1 makes the pattern play once.
                    long[] pattern = StatusBarHelper
                            .parseVibrationPattern(vibration);
                    v.vibrate(pattern, -1);
                }
            }
        } else {
            builder.a((Uri) null);
            Vibrator v = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrator reads the array as alternating off and on durations starting with a wait,
            // so this gives three 50 ms pulses, each after a 100 ms pause.
            long[] pattern = new long[]{100, 50, 100, 50,
                    100, 50};
            v.vibrate(pattern, -1);
        }
    }

    /**
     * Returns a fixed label in place of any body the change-log lookup reports as found; other
     * bodies are returned unchanged.
     */
    public static String getDisplayName(String body) {
        if (ChangeLogFormatter.lookup(body).found) {
            return "برچسب";
        }
        return body;
    }

    private static void clearHook(Context context) {
    }

    /**
     * Marks every inbox message that is unseen or unread as both seen and read, on a background
     * thread. One update operation per message id is collected, and all are applied in a single
     * batch on the sms authority.
     */
    public static void markSmsRead(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String selection = "(seen = 0 OR read = 0)";
                final String order = null;
                Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"_id"}, selection, null, order);
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                try {
                    // An empty result skips the batch. The cursor is closed in every case,
                    // including when the batch throws.
                    if (cursor != null && cursor.moveToFirst()) {
                        final ContentValues values = new ContentValues();
                        values.put("seen", true);
                        values.put("read", true);
                        do {
                            final long id = cursor.getLong(cursor.getColumnIndex("_id"));

                            // Each update targets one message by its id, and allowing yields lets
                            // the provider split a long batch into several transactions.
                            operations.add(ContentProviderOperation.newUpdate(Uri.parse("content://sms/" + id))
                                    .withValue("seen", true)
                                    .withValue("read", true)
                                    .withYieldAllowed(true)
                                    .build());
                        } while (cursor.moveToNext());
                        // a failed batch update is ignored
                        try {
                            context.getContentResolver().applyBatch("sms", operations);
                        } catch (final RemoteException e) {
                        } catch (final OperationApplicationException e) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns a copy cropped to the largest oval that fits the bitmap, with transparent corners. A
     * 100x100 input yields a circle and a 200x100 input an ellipse. Returns null for null input or
     * on any exception. On success the input bitmap is recycled, so callers must not use it
     * afterwards.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        Bitmap output = null;
        if (bitmap != null) {
            try {
                Bitmap circle = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(circle);

                final int color = 0xffff0000;
                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                        bitmap.getHeight());
                final RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(color);

                // The oval is drawn in opaque red first; SRC_IN then keeps the source bitmap's
                // pixels only where the oval was painted, so the red itself never shows.
                canvas.drawOval(rectF, paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
                bitmap.recycle();
                output = circle;
            } catch (Exception e) {
            }
        }
        return output;
    }

    /**
     * Maps the notif_icon preference, default 1, to a drawable: values 1 to 8 pick a colored
     * variant, and any other value returns 0. The preference is read again for each comparison.
     */
    public static int getIconResource() {
        int icon = 0;
        if (Preferences.getInt("notif_icon", 1) == 1) {
            icon = R.drawable.ic_notification;
        } else if (Preferences.getInt("notif_icon", 1) == 2) {
            icon = R.drawable.ic_notification_blue;
        } else if (Preferences.getInt("notif_icon", 1) == 3) {
            icon = R.drawable.ic_notification_cyan;
        } else if (Preferences.getInt("notif_icon", 1) == 4) {
            icon = R.drawable.ic_notification_green;
        } else if (Preferences.getInt("notif_icon", 1) == 5) {
            icon = R.drawable.ic_notification_purple;
        } else if (Preferences.getInt("notif_icon", 1) == 6) {
            icon = R.drawable.ic_notification_pink;
        } else if (Preferences.getInt("notif_icon", 1) == 7) {
            icon = R.drawable.ic_notification_red;
        } else if (Preferences.getInt("notif_icon", 1) == 8) {
            icon = R.drawable.ic_notification_yellow;
        }
        return icon;
    }
}
