package ir.welratix.hodhod.classes.notifications.sms

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ir.welratix.hodhod.R
import ir.welratix.hodhod.storage.preference.SettingPreferences
import ir.welratix.hodhod.ui.activities.ConversationsActivity
import java.util.Collections
import ir.tapsell.plus.AppUtils
import ir.tapsell.plus.AvatarLoader
import ir.tapsell.plus.Contact
import ir.tapsell.plus.ContextRunnable
import ir.tapsell.plus.IndexedComparator
import ir.tapsell.plus.MessageEntry
import ir.tapsell.plus.NotificationUtils
import ir.tapsell.plus.PopupPermission
import ir.tapsell.plus.SpamFilter
import ir.tapsell.plus.ThemeUtils
import ir.tapsell.plus.ThreadEntry
import ir.tapsell.plus.DefaultSmsApp
import ir.tapsell.plus.SmsProviderHelper
import ir.tapsell.plus.ThreadsActivityCompanion
import me.leolin.shortcutbadger.ShortcutBadger

object SmsNotificationManager {

    private var conversations: HashMap<Long, ThreadEntry> = HashMap()


    @JvmStatic
    fun addMessage(threadId: Long, body: String, nameImageNumber: Contact) {

        // Messages are grouped by threadId. The contact image is taken only when a thread is first
        // seen, so later calls do not change it.
        if (conversations.containsKey(threadId)) {

            val message = MessageEntry()

            message.senderName = nameImageNumber.name

            message.number = nameImageNumber.number

            message.body = body

            message.time = System.currentTimeMillis()

            conversations[threadId]?.messages?.add(message)

        } else {

            val message = MessageEntry()

            message.senderName = nameImageNumber.name

            message.number = nameImageNumber.number

            message.body = body

            message.time = System.currentTimeMillis()


            // A Conversation is stored only after it holds a message, so every entry in the map
            // has at least one.
            val conversation = ThreadEntry()

            conversation.photoUri = nameImageNumber.photoUri

            conversation.messages = arrayListOf(message)

            conversations[threadId] = conversation

        }


    }

    private fun addReadAction(context: Context, notificationBuilder: NotificationCompat.Builder?, TwoActions: Boolean) {
        if (notificationBuilder != null) {
            val btnReadMark = Intent(context, NotificationButtonListener::class.java)
            // NotificationButtonListener acts on this action string. Its comparison ignores case.
            btnReadMark.action = "ReadAll"
            val btnReadMarkPendingIntent = PendingIntent.getBroadcast(context, 43536, btnReadMark, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // TwoActions only picks the label. Both labels fire the same "ReadAll" broadcast.
            if (TwoActions)
                notificationBuilder.addAction(0, context.getString(R.string.message_action_read_all), btnReadMarkPendingIntent)
            else
                notificationBuilder.addAction(0, context.getString(R.string.message_action_mark_as_read), btnReadMarkPendingIntent)

        }

    }


    @JvmStatic
    fun clearNotifications(context: Context) {
        try {
            // This empties the map in the same way as the assignment below.
            resetConversations()
            NotificationUtils.cancel(context, 43536)

            conversations = HashMap()

            // The badge is reset to 0 here. A following postNotification sets it again.
            ShortcutBadger.applyCount(context, 0)

            ShortcutBadger.removeCount(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun resetConversations() {
        conversations = HashMap()
    }

    private fun sendClosePopup(context: Context) {
        try {

            // Sends the finish_popup_activity broadcast. Any failure to send is swallowed.
            context.sendBroadcast(Intent("finish_popup_activity"))

        } catch (ignored: Exception) {
        }

    }

    @JvmStatic
    fun getNotifIconRes(): Int {
        // Values 1 to 8 select an icon, and the default is 1. Any other stored value returns 0.
        if (SettingPreferences.getInt("notif_icon", 1) == 1) {
            return R.drawable.ic_notification

        } else if (SettingPreferences.getInt("notif_icon", 1) == 2) {
            return R.drawable.ic_notification_blue

        } else if (SettingPreferences.getInt("notif_icon", 1) == 3) {
            return R.drawable.ic_notification_cyan

        } else if (SettingPreferences.getInt("notif_icon", 1) == 4) {
            return R.drawable.ic_notification_green

        } else if (SettingPreferences.getInt("notif_icon", 1) == 5) {
            return R.drawable.ic_notification_purple

        } else if (SettingPreferences.getInt("notif_icon", 1) == 6) {
            return R.drawable.ic_notification_pink

        } else if (SettingPreferences.getInt("notif_icon", 1) == 7) {
            return R.drawable.ic_notification_red

        } else if (SettingPreferences.getInt("notif_icon", 1) == 8) {
            return R.drawable.ic_notification_yellow

        }

        return 0

    }


    @JvmStatic
    fun getRingtoneUri(context: Context): Uri? {

        val defaultRing = context.getString(R.string.msg_default_sound)

        val notifRing = SettingPreferences.getString("notif_ring", defaultRing)

        try {

            // The comparison ignores case. A stored value equal to the default label means no
            // explicit URI, and the default ringtone is used below.
            val uri: Uri? = if (notifRing.equals(context.getString(R.string.msg_default_sound), true)) {

                null

            } else {

                Uri.parse(notifRing)

            }

            // A ring name of "none" turns the sound off. The fallback name is never "none", so an
            // unset name keeps the sound.
            return if (!SettingPreferences.getString("notif_ring_name", "صدای پیشفرض").equals("none", true)) {

                if (uri == null) {

                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                } else {

                    uri

                }

            } else {

                null

            }

        } catch (ignored: Exception) {

            ignored.printStackTrace()

        }

        // This is reached only after an exception, and it falls back to the device default
        // ringtone.
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    }


    private fun collectMessages(): ArrayList<MessageEntry> {


        val messages = ArrayList<MessageEntry>()


        // All threads are flattened into one list, then ordered by MessageComparator.
        for ((_, value) in conversations) {


            messages.addAll(value.messages)


        }

        Collections.sort(messages, IndexedComparator(10) as Comparator<MessageEntry>)

        return messages

    }


    @JvmStatic
    fun applySoundSettings(notificationBuilder: NotificationCompat.Builder, context: Context, isViewOnly: Boolean) {

        if (isViewOnly) {

            // A view-only refresh re-shows the content silently. Defaults, vibration and sound are
            // all cleared.
            notificationBuilder.setDefaults(0)

            notificationBuilder.setVibrate(longArrayOf(0))

            notificationBuilder.setSound(null)

            Log.d("NotificationManager", "isViewOnly=true")

        } else {


            // If there is no TelephonyManager, nothing is applied, and the builder keeps its
            // defaults.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

            if (telephonyManager != null) {

                // During a call or while ringing, there is no sound, only a short fixed pulse
                // pattern.
                if (telephonyManager.callState == TelephonyManager.CALL_STATE_IDLE) {

                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

                    val notificationSound = getRingtoneUri(context)//getting saved custom notification sound

                    // The sound plays only in normal ringer mode. Vibrate and silent modes drop
                    // it, and so does a missing AudioManager.
                    if (audioManager != null && audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) { //Normal Mode
                        notificationBuilder.setSound(notificationSound)
                    } else {//Silent or vibrate mode
                        notificationBuilder.setSound(null)
                    }

                    // The LED defaults to green, on for 2000 ms and off for 1000 ms.
                    notificationBuilder.setLights(SettingPreferences.getInt("notif_led_color", Color.parseColor("#00FF00")), 2000, 1000)

                    // Vibration is set only when the ringer is not silent and an AudioManager
                    // exists. Otherwise whatever vibration the builder already had is kept.
                    if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {

                        if (!SettingPreferences.getBoolean("notif_vibration", true)) {

                            notificationBuilder.setVibrate(null)

                        } else {

                            // The default pattern is "0-300-200-300-200". VibrationPatternParser
                            // turns it into the vibrate array.
                            val str = SettingPreferences.getString("notif_vibration_pattern", "0-300-200-300-200")

                            notificationBuilder.setVibrate(AppUtils.parseVibrationPattern(str))

                        }

                    }

                } else {

                    notificationBuilder.setSound(null)

                    notificationBuilder.setVibrate(longArrayOf(100, 50, 100, 50, 100, 50))

                }

                Log.d("NotificationManager", "isViewOnly=false")

            }

        }


    }

    private fun startBackgroundTask(context: Context) {

        // Every unread inbox SMS is marked read and seen on a new thread so onReceive is not blocked.
        val read = ContentValues().apply { put("read", 1); put("seen", 1) }
        val thread = Thread { context.contentResolver.update(Telephony.Sms.Inbox.CONTENT_URI, read, "read = 0 OR seen = 0", null) }
        thread.start()

    }

    private fun showGroupedNotification(
            context: Context, text: String?, summary: String?, title: String?, intent: Intent, bitmap: Uri?,
            lines: ArrayList<String>?, isViewOnly: Boolean, ticker: String?, time: Long, unreadCount: Int) {


        if (SettingPreferences.getBoolean("show_notif", true) && DefaultSmsApp.a(context)) {

            val resource: Int = getNotifIconRes()

            val channelName: String = if (!(SettingPreferences.getBoolean("show_popup", true) && PopupPermission.canShow(context))) {

                "Messages"

            } else {

                "Messages With Popup"

            }

            val channelId = NotificationUtils.getChannelId(context, channelName)
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
            if (SettingPreferences.getBoolean("show_name", true)) {
                // Request code 436 is shared by every content intent here. With
                // FLAG_UPDATE_CURRENT, the newest intent's extras replace those of any earlier
                // pending one.
                val contentIntent = PendingIntent.getActivity(context, 436, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE )
                notificationBuilder.setSmallIcon(resource)
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(text)
                notificationBuilder.setWhen(time)
                notificationBuilder.setOnlyAlertOnce(true)
                notificationBuilder.setNumber(unreadCount)
                notificationBuilder.setCategory("msg")
                notificationBuilder.setAutoCancel(false)
                notificationBuilder.setContentIntent(contentIntent)
                applySoundSettings(notificationBuilder, context, isViewOnly)
                if (!isViewOnly) {

                    if (ticker != null)
                        notificationBuilder.setTicker(ticker)

                    // clearNotifications empties conversations and sets the badge to 0 before
                    // posting. postNotification then sets the badge to unreadCount, so the count
                    // only ends up right if this clear happens before the post.
                    clearNotifications(context)

                }

                if (!SettingPreferences.getBoolean("show_popup", true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        notificationBuilder.setPriority(4)
                    } else {
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    }
                }
                notificationBuilder.setColor(ThemeUtils.getContrastColor(context, ThemeUtils.getThemeColors().a))
                val loadImageBitmap: Uri?
                if (lines != null && text != null) {
                    val style = NotificationCompat.InboxStyle()
                    if (summary?.isNotEmpty() == true) {
                        style.setSummaryText(summary)
                    }


                    if (bitmap == null) {

                        loadImageBitmap = AvatarLoader.resourceUri(context, R.drawable.ic_default_pic)

                    } else {

                        loadImageBitmap = bitmap

                    }

                    for (ln in lines) {

                        style.addLine(ln)

                    }
                    notificationBuilder.setStyle(style)
                } else {
                    val bigText = NotificationCompat.BigTextStyle()
                    if (text?.isNotEmpty() == true) {
                        bigText.bigText(text)
                    }


                    if (bitmap == null) {

                        loadImageBitmap = AvatarLoader.resourceUri(context, R.drawable.ic_profile_photo_group)

                    } else {

                        loadImageBitmap = bitmap

                    }

                    notificationBuilder.setStyle(bigText)
                }
                try {
                    addReadAction(context, notificationBuilder, false)

                    if (loadImageBitmap != null) {

                        // The notification is posted from both callbacks, so a failed image load
                        // still shows it, just without a large icon. The catch below also posts if
                        // the loader throws.
                        AvatarLoader.load(context, loadImageBitmap, true, object : CustomTarget<Bitmap>() {

                            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {

                                notificationBuilder.setLargeIcon(bitmap)

                                postNotification(context, 43536, notificationBuilder, unreadCount)

                            }

                            override fun onLoadFailed(fallback: Drawable?) {


                                postNotification(context, 43536, notificationBuilder, unreadCount)

                            }


                            override fun onLoadCleared(placeholder: Drawable?) {


                            }
                        })

                    } else {

                        postNotification(context, 43536, notificationBuilder, unreadCount)

                    }


                } catch (ignored: Exception) {

                    postNotification(context, 43536, notificationBuilder, unreadCount)

                }


            } else {
                // When show_name is false, the title and bodies are hidden. Only the app name and
                // counts are shown: the number of lines (or 1) and the number of threads.
                val contentIntent = PendingIntent.getActivity(context, 436, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE )
                notificationBuilder.setSmallIcon(resource)
                notificationBuilder.setContentTitle(context.getString(R.string.app_name_fa))
                notificationBuilder.setOnlyAlertOnce(true)
                if (lines != null) {
                    // This reads conversations.size, so it has to run before clearNotifications
                    // below empties the map. Moving the clear above this line would always report
                    // zero threads.
                    notificationBuilder.setContentText(context.getString(R.string.msg_messages_from_x_people, lines.size, conversations.size))
                } else {
                    notificationBuilder.setContentText(context.getString(R.string.msg_messages_from_x_people, 1, conversations.size))
                }
                notificationBuilder.setAutoCancel(false)
                applySoundSettings(notificationBuilder, context, isViewOnly)
                notificationBuilder.setContentIntent(contentIntent)

                if (!isViewOnly) {
                    clearNotifications(context)
                }
                if (!SettingPreferences.getBoolean("show_popup", true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        notificationBuilder.setPriority(5)
                    } else {
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    }
                }


                addReadAction(context, notificationBuilder, false)
                postNotification(context, 43536, notificationBuilder, unreadCount)
            }

        }


        // This runs even when notifications are turned off or not permitted. The screen is woken
        // for 20000 ms whenever on_screen is set.
        if (SettingPreferences.getBoolean("on_screen", true)) {

            Thread(ContextRunnable(context, 4)).start()

        }


    }

    @JvmStatic
    fun showMessagesNotification(context: Context, isViewOnly: Boolean) {
        val messages = ArrayList<String>()

        var photoUri: Uri? = null
        var unreadMessageOfThread = 0

        if (!conversations.isEmpty()) {


            if (conversations.size == 1) {

                val intent = Intent(context, ConversationsActivity::class.java)

                var title: String? = ""

                var time = 0L

                for ((key, value) in conversations) {


                    // The title, number and time come from the message at index 0. All of the
                    // thread's bodies become lines, and unreadMessageOfThread counts them.
                    val message: MessageEntry? = value.messages[0]

                    photoUri = value.photoUri


                    val category = SpamFilter.getSenderType(message?.body, message?.number)

                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("intent_number", message?.number)
                    intent.putExtra("intent_threadID", key)
                    intent.putExtra("intent_message_category", category)
                    intent.putExtra("conversation_color_index", ThemeUtils.getThemeColors().a(context))
                    intent.putExtra("conversation_secondary_color_index", ThemeUtils.getThemeColors().b)
                    intent.putExtra("conversation_enter_type", 0)
                    intent.putExtra("intent_opened_from", "notification")

                    for (j in value.messages) {

                        val body = j.body

                        messages.add(body)

                        unreadMessageOfThread += 1

                    }

                    title = message?.senderName

                    time = message?.time ?: 0L

                }

                // This cannot be empty. A conversation only enters the map through addMessage,
                // which adds a message to it first.
                val ticket = "$title : ${messages[0]}"

                // Two or more messages from one thread use the inbox style with one line each. A
                // single message passes lines as null, which selects the big-text branch.
                if (unreadMessageOfThread > 1) {

                    showGroupedNotification(context, context.getString(R.string.notification_x_messages_from_x, unreadMessageOfThread, title), context.getString(R.string.notification_x_messages_from_x, unreadMessageOfThread, title), title, intent, photoUri, messages, isViewOnly, ticket, time, unreadMessageOfThread)

                } else {

                    showGroupedNotification(context, messages[0], null, title, intent, photoUri, null, isViewOnly, ticket, time, 1)

                }

            } else {

                val intent = ThreadsActivityCompanion.a(context)
                intent.putExtra("intent_opened_from", "notification")



                var lastFrom: String? = null


                val messageCollection = collectMessages()


                // A sender's name is written only when it differs from the previous line's sender.
                // For example, messages from A, A, B become "A: x", "y", "B: z". Only the
                // repeated-sender lines go through TextFormatter.
                for (notification in messageCollection) {


                    if (lastFrom == null) {

                        messages.add(notification.senderName + ": " + notification.body)

                        lastFrom = notification.senderName


                    } else {

                        if (lastFrom == notification.senderName) {

                            messages.add(notification.body)


                        } else {

                            messages.add(notification.senderName + ": " + notification.body)

                            lastFrom = notification.senderName

                        }
                    }


                }


                // messageCollection is never empty here, because every stored conversation was
                // created holding one message. So messages has at least one line.
                val ticket = messages[0]

                showGroupedNotification(context, context.getString(R.string.notification_x_messages_from_x_people, messageCollection.size, conversations.size), context.getString(R.string.notification_x_messages_from_x_people, messageCollection.size, conversations.size), context.getString(R.string.app_name_fa), intent, null, messages, isViewOnly, ticket, System.currentTimeMillis(), messageCollection.size)

            }

        }
    }


    @JvmStatic
    fun showAlert(context: Context, unreadMessages: Int, intent: Intent, isViewOnly: Boolean, unreadMessagesInAllThreads: Int) {

        // The count is placed directly in front of the subject text with no separator, so 3 gives
        // "3" followed by the resource string.
        showSimpleNotification(context, "$unreadMessages" + context.getString(R.string.msg_new_message), context.getString(R.string.title_you_have_lots_of_unread_messages), intent, isViewOnly, context.getString(R.string.app_name_fa), unreadMessagesInAllThreads)

    }

    private fun showSimpleNotification(context: Context, text: String?, title: String, intent: Intent, isViewOnly: Boolean, ticket: String?, unreadMessagesInAllThreads: Int) {

        if (SettingPreferences.getBoolean("show_notif", true) && DefaultSmsApp.a(context)) {

            val resource = getNotifIconRes()

            // This adds a flag to the caller's Intent object itself, before it is wrapped.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val channelId = NotificationUtils.getChannelId(context, "Messages")

            val builder = NotificationCompat.Builder(context, channelId)

            val contentIntent = PendingIntent.getActivity(context, 436, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            builder.setSmallIcon(resource)
            builder.setCategory("msg")
            builder.setContentTitle(title)
            builder.setOnlyAlertOnce(true)
            if (text != null) {
                builder.setContentText(text)
            }
            builder.setAutoCancel(false)
            applySoundSettings(builder, context, isViewOnly)
            if (!isViewOnly) {
                if (ticket != null)
                    builder.setTicker(ticket)

                clearNotifications(context)
            }
            builder.setContentIntent(contentIntent)
            addReadAction(context, builder, true)
            postNotification(context, 43536, builder, unreadMessagesInAllThreads)

        }



        if (SettingPreferences.getBoolean("on_screen", true)) {

            Thread(ContextRunnable(context, 4)).start()

        }

    }

    fun postNotification(context: Context, notificationId: Int, builder: NotificationCompat.Builder?, unreadMessagesInAllThreads: Int = 0) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (builder != null && notificationManager != null) {
            val notification= builder.build()

            // The badge is attached to the notification only for a non-zero count. setBadgeCount
            // still runs with 0.
            if (unreadMessagesInAllThreads != 0)
                ShortcutBadger.applyNotification(context, notification, unreadMessagesInAllThreads)

            notificationManager.notify(notificationId, notification)

            ShortcutBadger.applyCount(context, unreadMessagesInAllThreads)

            Log.d("NotificationManager", "Notification Called!")

        }
    }



    class NotificationButtonCopyOtpListener : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {


            if ((intent.action != null) && intent.action.equals("CopyOTP", true)) {

                val otpText = intent.getStringExtra("otp")

                // -1 marks a missing extra. The thread is marked read only when an id was sent.
                val threadId = intent.getLongExtra("threadId", -1)

                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("otp", otpText))

                Toast.makeText(context, context.getString(R.string.msg_copied) + " " + otpText, Toast.LENGTH_LONG).show()

                if (threadId != -1L) {

                    SmsProviderHelper.M(context, threadId)

                }

                // Closes the notification shade after the copy. The notification and popup are
                // then cleared.
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

                clearNotifications(context)

                sendClosePopup(context)

            }

        }
    }

    class NotificationButtonListener : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            // The sync runs only for "ReadAll", but clearing and closing the popup happen for any
            // action that reaches this receiver.
            if ((intent.action != null) && intent.action.equals("ReadAll", true)) {

                startBackgroundTask(context)

            }

            clearNotifications(context)

            sendClosePopup(context)

        }
    }


}
