/*
 * Stand-in for Crashlytics' core under its obfuscated name (see
 * com.google.firebase.crashlytics.CrashlyticsRegistrar): o holds its workers, of which b is the
 * common one that tasks such as e71 run on.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executors;

public final class uz {
    public final Workers o = new Workers();

    public static final class Workers {
        public final e10 b = new e10(Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "Crashlytics");
            thread.setDaemon(true);
            return thread;
        }));
    }
}
