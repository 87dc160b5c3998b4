/*
 * Stand-in for a Crashlytics worker under its obfuscated name (see
 * com.google.firebase.crashlytics.CrashlyticsRegistrar): a runs a task on its executor.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class e10 {
    private final Executor executor;

    public e10(Executor executor) {
        this.executor = executor;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
