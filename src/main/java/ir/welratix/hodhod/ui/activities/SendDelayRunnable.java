/*
 * Counts down a configurable send delay for one pending message in 10 ms ticks. It stops early
 * when running is cleared or the screen is no longer resumed. It posts ConversationUpdateRunnable
 * to the UI thread with mode 0 on every tick and with mode 1 once the full delay has passed.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.SharedPreferences;

import ir.tapsell.plus.gd6;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.ConversationSendQueueItem;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SendDelayRunnable implements Runnable
{
    public final ConversationsActivity activity;
    public final AtomicBoolean running;
    public final MessageRow pendingMessage;
    public final ConversationSendQueueItem sendParams;

    public SendDelayRunnable(ConversationsActivity activity, AtomicBoolean running,
                              MessageRow pendingMessage, ConversationSendQueueItem sendParams)
    {
        this.activity = activity;
        this.running = running;
        this.pendingMessage = pendingMessage;
        this.sendParams = sendParams;
    }

    @Override
    public final void run()
    {
        SharedPreferences prefs = gd6.j;
        // The delay in milliseconds comes from "key_delay_send_time", or 3000 when the preferences
        // are null or the key is absent; 3000 ms gives 300 ticks.
        int delayMs = prefs != null ? prefs.getInt("key_delay_send_time", 3000) : 3000;
        float losses = 0;

        // Ticks every 10 ms until the send delay has passed, reporting progress on each tick.
        while(losses < delayMs / 10.0F)
        {
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
                // An interrupted sleep is only printed, and the loop keeps counting.
                e.printStackTrace();
            }

            // Once running is false, the loop stops; nothing is sent here and no final update is
            // posted.
            if (!running.get())
            {
                return;
            }

            // Once the screen is no longer resumed, the message is passed to SmsProviderHelper.g immediately
            // instead of waiting out the delay.
            if (!activity.isActivityResumed)
            {
                pendingMessage.o = false;
                SmsProviderHelper.g(sendParams.a, sendParams.b, sendParams.c,
                        activity.getApplicationContext(),
                        sendParams.d, sendParams.e, sendParams.f);
                return;
            }

            if (activity.mConversations != null)
            {
                // g is set to the elapsed fraction: tick 150 of 300 gives 0.5. The last tick sets
                // 299/300, so the value never reaches 1 inside the loop.
                pendingMessage.g = losses / (delayMs / 10.0F);
            }
            activity.runOnUiThread(new ConversationUpdateRunnable(this, 0));
            ++losses;
        }

        activity.runOnUiThread(new ConversationUpdateRunnable(this, 1));
    }
}
