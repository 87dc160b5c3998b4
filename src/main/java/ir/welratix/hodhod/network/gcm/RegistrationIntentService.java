package ir.welratix.hodhod.network.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.prefs.SharedPrefs;

/**
 * Fetches a GCM token for the configured sender, saves it under "gcm_token", then subscribes it to
 * every topic in TOPICS.
 */
public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";
    /**
     * Each name is subscribed as "/topics/" plus the name, e.g. "/topics/global".
     */
    private static final String[] TOPICS = {
            "global", "flavor_myket"
    };

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Holding the lock keeps fetch, save and subscribe from interleaving with another run
            // in this process.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                        "GCM", null);
                Log.i(TAG, "GCM Registration Token: " + token);
                sendRegistrationToServer(token);
                subscribeTopics(token);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to fetch token or subscribe to topics", e);
        }
    }

    private void sendRegistrationToServer(String token) {
        SharedPrefs.put("gcm_token", token);
    }

    private void subscribeTopics(String token) {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
