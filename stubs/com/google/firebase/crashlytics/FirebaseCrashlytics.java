/*
 * Stand-in for FirebaseCrashlytics (see CrashlyticsRegistrar). Nothing is reported anywhere; a
 * recorded exception is only written to the device log, on the common worker as the SDK does.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseCrashlytics {
    /** The common worker that tasks such as recording an exception run on. */
    private final Executor worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Crashlytics");
        thread.setDaemon(true);
        return thread;
    });

    FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        FirebaseCrashlytics instance = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return instance;
    }

    /** Records throwable as a non-fatal exception. */
    public void recordException(Throwable throwable) {
        worker.execute(() -> Log.w("FirebaseCrashlytics", "Non-fatal exception, not reported", throwable));
    }
}
