/*
 * Stand-in for Firebase Remote Config's instance under its obfuscated name (see
 * com.google.firebase.remoteconfig.FirebaseRemoteConfig). Nothing is ever fetched, so no value
 * is active: every key reads as the SDK's default for a string, "", and the app keeps its own
 * defaults (AppConfigPreferences). No request leaves the machine.
 */
package ir.tapsell.plus;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class xh0 {
    /** The executor that settings are applied on. */
    public final Executor b = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Remote Config");
        thread.setDaemon(true);
        return thread;
    });

    /** The minimum interval between fetches, in seconds, once settings are applied. */
    private volatile long minimumFetchIntervalSeconds;

    /** The active value of key. */
    public String a(String key) {
        return "";
    }

    public void setConfigSettings(ei0 settings) {
        minimumFetchIntervalSeconds = settings.a;
    }

    /** Completes with false: nothing was fetched, so nothing new was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
