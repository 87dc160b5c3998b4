/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which is not served here.
 * getInstance() finds the default instance through FirebaseApp, as the SDK does. Nothing is ever
 * fetched, so no value is active: every key reads as the SDK's default for a string, "", and the
 * app keeps its own defaults (AppConfigPreferences). No request leaves the machine.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import ir.tapsell.plus.TimeSpanSeconds;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    /** The executor that settings are applied on. */
    private final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Remote Config");
        thread.setDaemon(true);
        return thread;
    });

    /** The minimum interval between fetches, in seconds, once settings are applied. */
    private volatile long minimumFetchIntervalSeconds;

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
    }

    /** The active value of key. */
    public String getString(String key) {
        return "";
    }

    /** Applies settings on the executor. */
    public Task<Void> setConfigSettingsAsync(TimeSpanSeconds settings) {
        return Tasks.call(executor, () -> {
            minimumFetchIntervalSeconds = settings.a;
            return null;
        });
    }

    /** Completes with false: nothing was fetched, so nothing new was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
