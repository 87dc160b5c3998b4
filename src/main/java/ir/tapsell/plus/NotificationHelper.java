/*
 * Builds and posts the app's single SMS notification, always under id 43536, from the in-memory
 * map of unread messages grouped by thread. addMessage fills threadMessages, and showAllMessages
 * reads it to choose one of three layouts: a lone message, one thread with several messages, or
 * several threads merged. The chosen layout is passed to showMessageNotification, which applies
 * the display preferences, the channel, the icon and the alert settings, then posts through
 * showNotification; that method also sets the launcher badge. clearNotifications cancels the
 * notification and empties the map. Both showMessageNotification and showUnreadSummary call
 * clearNotifications before posting unless viewOnly is set. Preferences come from gd6.j, and their
 * defaults apply when it is null.
 */
package ir.tapsell.plus;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;
import me.leolin.shortcutbadger.ShortcutBadger;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.notifications.sms.SmsNotificationManager;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.widgets.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NotificationHelper {
    /**
     * Keys are boxed Long thread ids and values are ThreadEntry objects whose messages list keeps
     * arrival order. addMessage is the only writer, and clearNotifications swaps in an empty map,
     * so the map holds only what was added since the last clear.
     */
    public static HashMap threadMessages = new HashMap();

    /**
     * Appends a message stamped with the current time to an existing thread, or creates the thread
     * with the contact's photo. photoUri is therefore set only when a thread is first seen.
     * contactModel must be non-null because its fields are read on both paths.
     */
    public static final void addMessage(long threadId, String body, Contact contactModel) {
        if (threadMessages.containsKey(threadId)) {
            MessageEntry messageEntry = new MessageEntry();
            messageEntry.senderName = contactModel.name;
            messageEntry.number = contactModel.number;
            messageEntry.body = body;
            messageEntry.time = System.currentTimeMillis();
            ThreadEntry threadEntry = (ThreadEntry) threadMessages.get(threadId);
            // A key that is present but mapped to null drops the message without error; addMessage
            // itself never stores null.
            if (threadEntry != null) {
                threadEntry.messages.add(messageEntry);
                return;
            }
            return;
        }
        MessageEntry messageEntry2 = new MessageEntry();
        messageEntry2.senderName = contactModel.name;
        messageEntry2.number = contactModel.number;
        messageEntry2.body = body;
        messageEntry2.time = System.currentTimeMillis();
        ThreadEntry threadEntry2 = new ThreadEntry();
        threadEntry2.messages = new ArrayList();
        threadEntry2.photoUri = contactModel.photoUri;
        threadEntry2.messages.add(messageEntry2);
        threadMessages.put(threadId, threadEntry2);
    }

    /**
     * Both variants wrap the same "ReadAll" broadcast under request code 43536, so the listener
     * receives an identical intent either way; readAll only chooses the button label.
     */
    public static void addReadAction(Context context, NotificationCompat.Builder builder, boolean readAll) {
        Intent intent = new Intent(context, SmsNotificationManager.NotificationButtonListener.class);
        intent.setAction("ReadAll");
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 43536, intent, 201326592);
        if (readAll) {
            builder.addAction(0, context.getString(R.string.message_action_read_all), broadcast);
        } else {
            builder.addAction(0, context.getString(R.string.message_action_mark_as_read), broadcast);
        }
    }

    /**
     * A text that holds a code (TextView.PATTERN_OTP) gets a "CopyOTP" button, which
     * SmsNotificationManager.NotificationButtonCopyOtpListener handles.
     */
    public static void addCopyOtpAction(Context context, NotificationCompat.Builder builder, String text, long threadId) {
        // A null text is matched as an empty string rather than throwing, and matcher.group() puts
        // only the first match into the "otp" extra.
        Matcher matcher = Pattern.compile(TextView.PATTERN_OTP).matcher(text != null ? text : "");
        if (matcher.find()) {
            Intent intent = new Intent(context, SmsNotificationManager.NotificationButtonCopyOtpListener.class);
            intent.setAction("CopyOTP");
            intent.putExtra("otp", matcher.group());
            intent.putExtra("threadId", threadId);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 43537, intent, 201326592);
            builder.addAction(0, context.getString(R.string.message_action_copy_otp), broadcast);
        }
    }

    /**
     * Empties threadMessages, cancels notification 43536 and sets the launcher badge to 0. If
     * cancelling throws, the method returns before touching the badge, and badge failures are
     * swallowed.
     */
    public static final void clearNotifications(Context context) {
        try {
            threadMessages = new HashMap();
            NotificationUtils.cancel(context, 43536);
            threadMessages = new HashMap();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            ShortcutBadger.applyCountOrThrow(context, 0);
        } catch (Exception unused) {
        }
        try {
            ShortcutBadger.applyCountOrThrow(context, 0);
            ShortcutBadger.applyCountOrThrow(context, 0);
        } catch (Exception unused2) {
        }
    }

    /**
     * Maps the "notif_icon" preference to a drawable. Value 1 gives ic_notification, and it is
     * also the result when gd6.j is null or the key is absent. Values 2 to 8 give the blue, cyan,
     * green, purple, pink, red and yellow variants, and any other value returns 0. Example: a
     * stored 5 yields ic_notification_purple.
     */
    public static final int getNotificationIcon() {
        SharedPreferences sharedPreferences = gd6.j;
        if ((sharedPreferences != null ? sharedPreferences.getInt("notif_icon", 1) : 1) == 1) {
            return R.drawable.ic_notification;
        }
        SharedPreferences sharedPreferences2 = gd6.j;
        if ((sharedPreferences2 != null ? sharedPreferences2.getInt("notif_icon", 1) : 1) == 2) {
            return R.drawable.ic_notification_blue;
        }
        SharedPreferences sharedPreferences3 = gd6.j;
        if ((sharedPreferences3 != null ? sharedPreferences3.getInt("notif_icon", 1) : 1) == 3) {
            return R.drawable.ic_notification_cyan;
        }
        SharedPreferences sharedPreferences4 = gd6.j;
        if ((sharedPreferences4 != null ? sharedPreferences4.getInt("notif_icon", 1) : 1) == 4) {
            return R.drawable.ic_notification_green;
        }
        SharedPreferences sharedPreferences5 = gd6.j;
        if ((sharedPreferences5 != null ? sharedPreferences5.getInt("notif_icon", 1) : 1) == 5) {
            return R.drawable.ic_notification_purple;
        }
        SharedPreferences sharedPreferences6 = gd6.j;
        if ((sharedPreferences6 != null ? sharedPreferences6.getInt("notif_icon", 1) : 1) == 6) {
            return R.drawable.ic_notification_pink;
        }
        SharedPreferences sharedPreferences7 = gd6.j;
        if ((sharedPreferences7 != null ? sharedPreferences7.getInt("notif_icon", 1) : 1) == 7) {
            return R.drawable.ic_notification_red;
        }
        SharedPreferences sharedPreferences8 = gd6.j;
        if ((sharedPreferences8 != null ? sharedPreferences8.getInt("notif_icon", 1) : 1) == 8) {
            return R.drawable.ic_notification_yellow;
        }
        return 0;
    }

    /**
     * Returns the tone for message notifications, or null when the stored tone name is "none".
     */
    public static final Uri getNotificationSound(Context context) {
        String defaultSound = context.getString(R.string.msg_default_sound);
        defaultSound.getClass();
        String ringtone = gd6.h("notif_ring", defaultSound);
        try {
            Uri uri = null;
            // A stored value equal to the localized default-sound label (ignoring case) leaves uri
            // null so the system default is used below; any other value is parsed as a custom
            // tone.
            if (!ringtone.equalsIgnoreCase(context.getString(R.string.msg_default_sound))) {
                uri = Uri.parse(ringtone);
            }
            // This check comes after the parse, so a tone name of "none" in any case silences the
            // notification even when a custom URI was stored.
            if (gd6.h("notif_ring_name", "صدای پیشفرض").equalsIgnoreCase("none")) {
                return null;
            }
            if (uri != null) {
                return uri;
            }
            try {
                // Default chain: RingtoneManager's notification-type default (type 2), then
                // Settings.System.DEFAULT_NOTIFICATION_URI, then the actual stored default. An
                // exception inside this chain returns DEFAULT_NOTIFICATION_URI.
                Uri defaultUri = RingtoneManager.getDefaultUri(2);
                if (defaultUri == null) {
                    defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                }
                return defaultUri == null ? RingtoneManager.getActualDefaultRingtoneUri(context, 2) : defaultUri;
            } catch (Exception e) {
                e.printStackTrace();
                return Settings.System.DEFAULT_NOTIFICATION_URI;
            }
        } catch (Exception e2) {
            // Any exception from the comparisons or the parsing in the outer try falls back to the
            // same default chain instead of propagating.
            e2.printStackTrace();
            try {
                Uri defaultUri2 = RingtoneManager.getDefaultUri(2);
                if (defaultUri2 == null) {
                    defaultUri2 = Settings.System.DEFAULT_NOTIFICATION_URI;
                }
                return defaultUri2 == null ? RingtoneManager.getActualDefaultRingtoneUri(context, 2) : defaultUri2;
            } catch (Exception e3) {
                e3.printStackTrace();
                return Settings.System.DEFAULT_NOTIFICATION_URI;
            }
        }
    }

    /**
     * With viewOnly the builder is made silent. Otherwise sound, lights and vibration follow the
     * call state, the ringer mode and the preferences.
     */
    public static final void applyAlertSettings(Context context, NotificationCompat.Builder builder, boolean viewOnly) {
        boolean vibrate = true;
        if (!viewOnly) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // Without a TelephonyManager the method returns early and leaves every alert setting
            // on the builder untouched.
            if (telephonyManager == null) {
                return;
            }
            // Call state 0 is idle. Sound is set only when the ringer mode is 2 (normal); it is
            // cleared in other modes and when AudioManager is missing.
            if (telephonyManager.getCallState() == 0) {
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                Uri notificationSound = getNotificationSound(context);
                if (audioManager == null || audioManager.getRingerMode() != 2) {
                    builder.setSound(null);
                } else {
                    builder.setSound(notificationSound);
                }
                int parseColor = Color.parseColor("#00FF00");
                SharedPreferences sharedPreferences = gd6.j;
                int ledColor = sharedPreferences != null ? sharedPreferences.getInt("notif_led_color", parseColor) : parseColor;
                // The LED uses the notif_led_color preference, which defaults to green, and blinks
                // 2000 ms on and 1000 ms off.
                builder.setLights(ledColor, 2000, 1000);
                // Vibration is configured only when the ringer mode is not 0 (silent). In silent
                // mode, or without an AudioManager, the builder's vibration is left as it was.
                if (audioManager != null && audioManager.getRingerMode() != 0) {
                    SharedPreferences sharedPreferences2 = gd6.j;
                    if (sharedPreferences2 != null) {
                        vibrate = sharedPreferences2.getBoolean("notif_vibration", true);
                    }
                    if (!vibrate) {
                        builder.setVibrate(null);
                    } else {
                        // The pattern string defaults to "0-300-200-300-200" and is turned into
                        // the long[] by AppUtils.parseVibrationPattern.
                        builder.setVibrate(AppUtils.parseVibrationPattern(gd6.h("notif_vibration_pattern", "0-300-200-300-200")));
                    }
                }
            } else {
                // During any non-idle call state the sound is dropped. Android reads the array
                // {100,50,100,50,100,50} as a 100 ms delay followed by three 50 ms pulses
                // separated by 100 ms.
                builder.setSound(null);
                builder.setVibrate(new long[]{100, 50, 100, 50, 100, 50}).getClass();
            }
            Log.d("NotificationManager", "isViewOnly=false");
            return;
        }
        builder.setDefaults(0);
        // A pattern of {0} holds no vibration time, so it overrides any default pattern along with
        // setDefaults(0).
        builder.setVibrate(new long[]{0});
        builder.setSound(null);
        Log.d("NotificationManager", "isViewOnly=true");
    }

    /**
     * Posts under the given id; every caller in this class passes 43536, so each post replaces the
     * previous one. It then sets the launcher badge to count. A count of 0 skips the Xiaomi step
     * but still sets the badge to 0. When the NotificationManager service is unavailable, nothing
     * is posted and the badge is not touched.
     */
    public static void showNotification(Context context, int id, NotificationCompat.Builder builder, int count) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            Notification notification = builder.build();
            notification.getClass();
            if (count != 0) {
                // Xiaomi launchers read the badge count from the notification itself
                if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    try {
                        // The extraNotification field and its setMessageCount method are reached
                        // by reflection. If either is absent, the error is logged only when debug
                        // logging is enabled for the ShortcutBadger tag, and posting continues.
                        Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                        extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extraNotification, count);
                    } catch (Exception e) {
                        if (Log.isLoggable("ShortcutBadger", 3)) {
                            Log.d("ShortcutBadger", "Unable to execute badge", e);
                        }
                    }
                }
            }
            notificationManager.notify(id, notification);
            try {
                // Badge errors are swallowed; by this point the notification has already been
                // posted.
                ShortcutBadger.applyCountOrThrow(context, count);
            } catch (Exception unused) {
            }
            Log.d("NotificationManager", "Notification Called!");
        }
    }

    /**
     * Parameters: text is the collapsed line, summary the inbox summary, lines the inbox rows
     * (null for a lone message), uri the avatar, and count both the number shown and the badge.
     * Nothing is posted when show_notif is off or DefaultSmsApp.a(context) is false, but the
     * on_screen step at the end still runs.
     */
    public static void showMessageNotification(Context context, String text, String summary, String title, Intent intent, Uri uri, ArrayList lines, boolean viewOnly, String ticker, long when, int count) {
        boolean popupEnabled = true;
        SharedPreferences sharedPreferences = gd6.j;
        if ((sharedPreferences != null ? sharedPreferences.getBoolean("show_notif", true) : true) && DefaultSmsApp.a(context)) {
            int notificationIcon = getNotificationIcon();
            HashMap hashMap = PopupNotifier.pendingPopups;
            SharedPreferences sharedPreferences2 = gd6.j;
            if (sharedPreferences2 != null) {
                popupEnabled = sharedPreferences2.getBoolean("show_popup", true);
            }
            String channelName = "Messages";
            // With show_popup on, the "Messages With Popup" channel is used always below SDK 29,
            // and from SDK 29 only when overlay drawing is permitted; in every other case it is
            // "Messages".
            if (popupEnabled) {
                if (Build.VERSION.SDK_INT >= 29) {
                    if (Settings.canDrawOverlays(context)) {
                        channelName = "Messages With Popup";
                    }
                } else {
                    channelName = "Messages With Popup";
                }
            }
            // The copy button's thread id is taken from the intent's intent_threadID extra and is
            // -1 when that extra is absent.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.getChannelId(context, channelName));
            // When the newest message's text holds a code, its copy button comes first.
            addCopyOtpAction(context, builder, lines == null ? text : (String) lines.get(0), intent.getLongExtra("intent_threadID", -1));
            SharedPreferences sharedPreferences3 = gd6.j;
            // With show_message_name on (the default), the sender title and message text are
            // shown. With it off, the else branch shows only the app name and a count.
            if (sharedPreferences3 != null ? sharedPreferences3.getBoolean("show_message_name", true) : true) {
                // With the message content hidden, a lone message shows no text and several show
                // only their count: no body, line or ticker.
                if (sharedPreferences3 != null ? !sharedPreferences3.getBoolean("show_message_content", true) : false) {
                    text = lines == null ? null : text;
                    lines = null;
                    ticker = null;
                }
                PendingIntent activity = PendingIntent.getActivity(context, 436, intent, 201326592);
                builder.setSmallIcon(notificationIcon);
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setWhen(when);
                builder.setOnlyAlertOnce(true);
                builder.setNumber(count);
                builder.setCategory("msg");
                builder.setAutoCancel(false);
                builder.setContentIntent(activity);
                applyAlertSettings(context, builder, viewOnly);
                // Outside viewOnly the ticker is set, and clearNotifications then cancels the
                // current notification and empties threadMessages before the new notification is
                // posted further down.
                if (!viewOnly) {
                    if (ticker != null) {
                        builder.setTicker(ticker);
                    }
                    clearNotifications(context);
                }
                SharedPreferences sharedPreferences4 = gd6.j;
                // Priority is changed only when show_popup is explicitly off in an existing gd6.j;
                // a null preference object keeps the builder's default priority.
                if (sharedPreferences4 != null ? !sharedPreferences4.getBoolean("show_popup", true) : false) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        builder.setPriority(4);
                    } else {
                        builder.setPriority(1);
                    }
                }
                builder.setColor(ThemeUtils.getContrastColor(context, ThemeUtils.getThemeColors().a));
                // A lone message, or hidden content that set lines to null, gets BigTextStyle with
                // the single-contact default avatar. A list with text gets InboxStyle, with one
                // row per entry and the group avatar. Example: three bodies from one thread give a
                // three-row inbox under the formatted summary.
                if (lines == null || text == null) {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    // A null or empty text leaves bigText unset, which is the case when content is
                    // hidden for a lone message.
                    if (text != null && text.length() > 0) {
                        bigTextStyle.bigText(text);
                    }
                    if (uri == null) {
                        uri = AvatarLoader.resourceUri(context, R.drawable.ic_default_pic);
                    }
                    builder.setStyle(bigTextStyle);
                } else {
                    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                    if (summary != null && summary.length() > 0) {
                        inboxStyle.setSummaryText(summary);
                    }
                    if (uri == null) {
                        uri = AvatarLoader.resourceUri(context, R.drawable.ic_profile_photo_group);
                    }
                    // Rows are added in list order, and every element must be a String.
                    Iterator it = lines.iterator();
                    it.getClass();
                    while (it.hasNext()) {
                        Object next = it.next();
                        next.getClass();
                        inboxStyle.addLine((String) next);
                    }
                    builder.setStyle(inboxStyle);
                }
                // When an avatar uri exists, posting is left to AvatarLoader.load with an
                // AvatarNotificationCallback holding the builder and count, and showNotification
                // is not called here. If anything in this block throws, the notification is posted
                // directly without an avatar.
                try {
                    addReadAction(context, builder, false);
                    if (uri != null) {
                        AvatarLoader.load(context, uri, true, new AvatarNotificationCallback(builder, context, count));
                    } else {
                        showNotification(context, 43536, builder, count);
                    }
                } catch (Exception unused) {
                    showNotification(context, 43536, builder, count);
                }
            } else {
                // Anonymous layout with no sender, style or avatar. Its text formats lines.size(),
                // or 1 for a lone message, together with threadMessages.size(), which is read here
                // before clearNotifications below empties the map. Example: 4 rows across 2
                // threads format as (4, 2).
                PendingIntent activity2 = PendingIntent.getActivity(context, 436, intent, 201326592);
                builder.setSmallIcon(notificationIcon);
                builder.setContentTitle(context.getString(R.string.app_name_fa));
                builder.setOnlyAlertOnce(true);
                if (lines != null) {
                    builder.setContentText(context.getString(R.string.msg_messages_from_x_people, new Object[]{Integer.valueOf(lines.size()), Integer.valueOf(threadMessages.size())}));
                } else {
                    builder.setContentText(context.getString(R.string.msg_messages_from_x_people, new Object[]{1, Integer.valueOf(threadMessages.size())}));
                }
                builder.setAutoCancel(false);
                applyAlertSettings(context, builder, viewOnly);
                builder.setContentIntent(activity2);
                if (!viewOnly) {
                    clearNotifications(context);
                }
                SharedPreferences sharedPreferences5 = gd6.j;
                if (sharedPreferences5 != null ? !sharedPreferences5.getBoolean("show_popup", true) : false) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        builder.setPriority(5);
                    } else {
                        builder.setPriority(1);
                    }
                }
                addReadAction(context, builder, false);
                showNotification(context, 43536, builder, count);
            }
        }
        SharedPreferences sharedPreferences6 = gd6.j;
        // When on_screen is on (the default), ContextRunnable with argument 4 starts on a new
        // thread, whether or not a notification was posted above.
        if (sharedPreferences6 != null ? sharedPreferences6.getBoolean("on_screen", true) : true) {
            new Thread(new ContextRunnable(context, 4)).start();
        }
    }

    /**
     * Turns threadMessages into one notification: nothing when the map is empty, a per-thread
     * layout for exactly one thread, and a merged layout for several.
     */
    public static final void showAllMessages(Context context, boolean viewOnly) {
        ArrayList lines = new ArrayList();
        if (!threadMessages.isEmpty()) {
            // The loop runs once because the map holds exactly one key. Sender, number, time and
            // photo come from the thread's first stored message (index 0), while every body
            // becomes a line.
            if (threadMessages.size() == 1) {
                Intent intent = new Intent(context, ConversationsActivity.class);
                String senderName = "";
                long time = 0;
                Uri uri = null;
                int count = 0;
                Iterator it = threadMessages.keySet().iterator();
                while (it.hasNext()) {
                    long longValue = ((Number) it.next()).longValue();
                    ThreadEntry threadEntry = (ThreadEntry) threadMessages.get(longValue);
                    MessageEntry messageEntry = threadEntry != null ? (MessageEntry) threadEntry.messages.get(0) : null;
                    ThreadEntry threadEntry2 = (ThreadEntry) threadMessages.get(longValue);
                    if (threadEntry2 != null) {
                        uri = threadEntry2.photoUri;
                    }
                    int senderType = SpamFilter.getSenderType(messageEntry != null ? messageEntry.body : null, messageEntry != null ? messageEntry.number : null);
                    // The conversation intent carries the number, thread id, SpamFilter sender
                    // type, theme color indexes and the notification origin as extras.
                    intent.addFlags(536870912);
                    intent.putExtra("intent_number", messageEntry != null ? messageEntry.number : null);
                    intent.putExtra("intent_threadID", longValue);
                    intent.putExtra("intent_message_category", senderType);
                    intent.putExtra("conversation_color_index", ThemeUtils.getThemeColors().a(context));
                    intent.putExtra("conversation_secondary_color_index", ThemeUtils.getThemeColors().b);
                    intent.putExtra("conversation_enter_type", 0);
                    intent.putExtra("intent_opened_from", "notification");
                    if (threadEntry2 != null) {
                        for (Object next : threadEntry2.messages) {
                            String body = ((MessageEntry) next).body;
                            // Intrinsics.checkNotNull throws on a null body, so every stored body
                            // must be non-null.
                            Intrinsics.checkNotNull(body);
                            lines.add(body);
                            count++;
                        }
                    }
                    senderName = messageEntry != null ? messageEntry.senderName : null;
                    time = messageEntry != null ? messageEntry.time : 0;
                }
                // lines.get(0) cannot fail, because addMessage never creates a thread without a
                // message.
                String ticker = senderName + " : " + ((String) lines.get(0));
                // One message posts the plain body with count 1 and no lines. Two or more post the
                // formatted count-and-sender string as both text and summary, all bodies as lines,
                // and count as the number and badge. Example: 3 bodies give count 3 and a
                // three-row inbox.
                if (count <= 1) {
                    showMessageNotification(context, (String) lines.get(0), null, senderName, intent, uri, null, viewOnly, ticker, time, 1);
                } else {
                    showMessageNotification(context, context.getString(R.string.notification_x_messages_from_x, new Object[]{Integer.valueOf(count), senderName}), context.getString(R.string.notification_x_messages_from_x, new Object[]{Integer.valueOf(count), senderName}), senderName, intent, uri, lines, viewOnly, ticker, time, count);
                }
            } else {
                // With several threads, the tap opens the intent from ThreadsActivityCompanion.a,
                // and every thread's messages are merged and sorted with IndexedComparator(10)
                // before rows are built.
                Intent threadsIntent = ThreadsActivityCompanion.a(context);
                threadsIntent.putExtra("intent_opened_from", "notification");
                ArrayList allMessages = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) threadMessages.entrySet()) {
                    allMessages.addAll(((ThreadEntry) entry.getValue()).messages);
                }
                Collections.sort(allMessages, new IndexedComparator(10));
                Iterator it2 = allMessages.iterator();
                it2.getClass();
                String previousSender = null;
                // A sender prefix is written only when the sender differs from the previous row's,
                // so runs are grouped. Example: senders A, A, B, A give "A: m1", "m2", "B: m3",
                // "A: m4".
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    next2.getClass();
                    MessageEntry messageEntry2 = (MessageEntry) next2;
                    String sender = messageEntry2.senderName;
                    if (previousSender == null) {
                        lines.add(sender + ": " + messageEntry2.body);
                        previousSender = sender;
                    } else if (previousSender.equals(sender)) {
                        String body = messageEntry2.body;
                        Intrinsics.checkNotNull(body);
                        lines.add(body);
                    } else {
                        lines.add(messageEntry2.senderName + ": " + messageEntry2.body);
                        previousSender = messageEntry2.senderName;
                    }
                }
                // The ticker is the first row, including its sender prefix. Text and summary both
                // format the total message count and the thread count, so 5 messages across 2
                // threads give (5, 2). The title is the app name, there is no avatar uri, and the
                // time is the current one.
                String ticker = (String) lines.get(0);
                showMessageNotification(context, context.getString(R.string.notification_x_messages_from_x_people, new Object[]{Integer.valueOf(allMessages.size()), Integer.valueOf(threadMessages.size())}), context.getString(R.string.notification_x_messages_from_x_people, new Object[]{Integer.valueOf(allMessages.size()), Integer.valueOf(threadMessages.size())}), context.getString(R.string.app_name_fa), threadsIntent, null, lines, viewOnly, ticker, System.currentTimeMillis(), allMessages.size());
            }
        }
    }

    /**
     * Posts a generic unread-count notification on the "Messages" channel with a read-all button.
     * unreadCount forms the text, e.g. 12 followed by the msg_new_message string, and badgeCount
     * drives the badge. The show_notif, DefaultSmsApp.a and on_screen checks match those in
     * showMessageNotification.
     */
    public static final void showUnreadSummary(Context context, int unreadCount, Intent intent, int badgeCount, boolean viewOnly) {
        String text = unreadCount + context.getString(R.string.msg_new_message);
        String title = context.getString(R.string.title_you_have_lots_of_unread_messages);
        String appName = context.getString(R.string.app_name_fa);
        SharedPreferences sharedPreferences = gd6.j;
        boolean onScreen = true;
        if (sharedPreferences != null ? sharedPreferences.getBoolean("show_notif", true) : true) {
            if (DefaultSmsApp.a(context)) {
                int notificationIcon = getNotificationIcon();
                // The flag is added to the caller's own intent object, so the caller sees the
                // change too.
                intent.addFlags(67108864);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.getChannelId(context, "Messages"));
                PendingIntent activity = PendingIntent.getActivity(context, 436, intent, 201326592);
                builder.setSmallIcon(notificationIcon);
                builder.setCategory("msg");
                builder.setContentTitle(title);
                builder.setOnlyAlertOnce(true);
                builder.setContentText(text);
                builder.setAutoCancel(false);
                applyAlertSettings(context, builder, viewOnly);
                if (!viewOnly) {
                    // Outside viewOnly the app name becomes the ticker, and clearNotifications
                    // empties threadMessages and cancels the old notification before this one is
                    // posted.
                    if (appName != null) {
                        builder.setTicker(appName);
                    }
                    clearNotifications(context);
                }
                builder.setContentIntent(activity);
                addReadAction(context, builder, true);
                showNotification(context, 43536, builder, badgeCount);
            }
        }
        SharedPreferences sharedPreferences2 = gd6.j;
        if (sharedPreferences2 != null) {
            onScreen = sharedPreferences2.getBoolean("on_screen", true);
        }
        if (onScreen) {
            new Thread(new ContextRunnable(context, 4)).start();
        }
    }
}
