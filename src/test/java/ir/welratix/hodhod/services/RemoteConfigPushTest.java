package ir.welratix.hodhod.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import host.provider.HostProviders;
import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: a push asks for a remote-config refresh; with nothing fetched the app keeps its defaults. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigPushTest {

    @Test
    public void theRefreshPushRunsTheSyncAndTheAppKeepsItsDefaults() throws Exception {
        HostProviders.install(null);
        gd6.l("First_Run", false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // The sync that the app start launched keeps an installation id for GrowthBook.
        SharedPreferences growthBook = app.getSharedPreferences("growthbook_config", Context.MODE_PRIVATE);
        assertNotNull(growthBook.getString("installation_id", null));
        growthBook.edit().clear().commit();

        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "HodHod");
        push.putString("update_remote_config", "true");
        push.putString("remote_config_new_source", "firebase");
        Robolectric.buildService(HodHodCloudMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(manager).getNotification(1921).contentIntent).getSavedIntent();
        ThreadsActivity threads = Robolectric.buildActivity(ThreadsActivity.class, tapped).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(growthBook.getString("installation_id", null));
        AppConfigPreferences config = AppConfigPreferences.instance;
        assertEquals("firebase", AppConfigPreferences.preferredConfigSource.getValue(config, AppConfigPreferences.delegates[23]));
        assertEquals("tapsell", config.getAdvertisePlatform());
        assertTrue(config.getAdvertiseEnabled());
        assertFalse(config.isUpdateAvailable());
        assertEquals(app.getString(R.string.msg_hodhod_website_url),
                AppConfigPreferences.websiteAddress.getValue(config, AppConfigPreferences.delegates[13]));
        assertNull(AppConfigPreferences.toolbarTitle.getValue(config, AppConfigPreferences.delegates[24]));
        assertEquals(app.getString(R.string.app_name_fa), ((TextView) threads.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }
}
