/*
 * Stand-in for Crashlytics' "log a non-fatal exception" task under its obfuscated name (see
 * com.google.firebase.crashlytics.CrashlyticsRegistrar). Nothing is reported anywhere; the
 * exception is only written to the device log.
 */
package ir.tapsell.plus;

import android.util.Log;

public final class e71 implements Runnable {
    private final Throwable exception;

    public e71(uz core, Throwable exception) {
        this.exception = exception;
    }

    @Override
    public void run() {
        Log.w("FirebaseCrashlytics", "Non-fatal exception, not reported", exception);
    }
}
