package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.os.Bundle;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent;

/**
 * Holder of the "HODHOD_APP_THEME" preferences (h and i, set by HodHodApplication.initAppConfigs),
 * and the senders of the message and ad analytics events.
 */
public final class r64 {
    public static SharedPreferences h;
    public static SharedPreferences.Editor i;

    /** Active-user event: what the user did, e.g. "send_message". */
    public static void j(ActiveUserAnalyticEvent event) {
        Bundle params = new Bundle();
        params.putString("action", event.a);
        j3.y(HodHodApplication.Companion, "active_user", params, "AnalyticsEvent");
    }

    /** An ad was requested: network, zone and banner. */
    public static void k(AdRequestAnalyticEvent event) {
        Bundle params = new Bundle();
        params.putString("ad_network", event.a);
        params.putString("zone_id", event.b);
        params.putString("banner", event.c);
        j3.y(HodHodApplication.Companion, "ad_request", params, "AnalyticsEvent");
    }

    /** A message was sent, or failed to send. */
    public static void l(SentSmsAnalyticEvent event) {
        Bundle params = new Bundle();
        params.putBoolean("is_new_message", event.isNewMessage);
        params.putBoolean("contains_contact", event.isMessageContainContact);
        params.putBoolean("contains_sms_collection_content", event.isMessageContainSmsCollectionContent);
        params.putBoolean("is_scheduled", event.isMessageScheduled);
        params.putBoolean("is_group_sending", event.isGroupSendingMessage);
        params.putString("new_message_from", event.newMessageFrom);
        params.putString("sticker_pack", event.selectedStickerPack);
        params.putString("content_type", event.sentMessageContentType);
        params.putString("sent_from", event.sentMessageFrom);
        params.putString("status", event.sentMessageStatus);
        params.putString("recipient_type", event.recipientType);
        j3.y(HodHodApplication.Companion, "sent_message", params, "AnalyticsEvent");
    }
}
