package ir.welratix.hodhod.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import host.provider.HostProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class QuickResponseIntentServiceTest {

    @Test
    public void aQuickResponseIsStoredAsSentAndSentToEveryRecipient() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        // One SIM: the default SmsManager sends.
        shadowOf(app.getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        Intent respond = new Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:+989351112233;+989121234567"))
                .putExtra(Intent.EXTRA_TEXT, "Can't talk now");

        Robolectric.buildIntentService(QuickResponseIntentService.class, respond).create().get().onHandleIntent(respond);
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.Sent.CONTENT_URI,
                new String[] {"address", "body"}, null, null, "_id")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("+989351112233", cursor.getString(0));
            assertEquals("Can't talk now", cursor.getString(1));
        }
        assertEquals("+989121234567", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Can't talk now", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void aQuickResponseLongerThanOneSmsGoesOutInParts() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        String text = "Sorry, I can't talk right now. I'm in a meeting until five, then I pick up the kids "
                + "from school, so I'll call you back tonight once they are asleep. Talk to you then!";

        respond(0, text);

        assertEquals(text, String.join("", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts()));
    }

    @Test
    public void withTwoSimsAQuickResponseGoesOutOnTheSubscriptionOfTheSlotItCameFor() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        // Two SIMs: subscription 1 in slot 0, subscription 2 in slot 1.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());

        respond(1, "Call you later");
        respond(0, "In a meeting");

        SmsManager manager = app.getSystemService(SmsManager.class);
        assertEquals("Call you later", shadowOf(manager.createForSubscriptionId(2)).getLastSentTextMessageParams().getText());
        assertEquals("In a meeting", shadowOf(manager.createForSubscriptionId(1)).getLastSentTextMessageParams().getText());
    }

    @Test
    public void theSentAndDeliveredReportsOfAQuickResponseGoOnlyToThisApp() throws Exception {
        HostProviders.install(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());

        respond(0, "Can't talk now");

        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(app.getPackageName(), shadowOf(sent.getSentIntent()).getSavedIntent().getPackage());
        assertEquals(app.getPackageName(), shadowOf(sent.getDeliveryIntent()).getSavedIntent().getPackage());
    }

    private static void respond(int slot, String text) {
        Intent respond = new Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:+989351112233"))
                .putExtra(Intent.EXTRA_TEXT, text).putExtra("slot_id", slot);
        Robolectric.buildIntentService(QuickResponseIntentService.class, respond).create().get().onHandleIntent(respond);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
