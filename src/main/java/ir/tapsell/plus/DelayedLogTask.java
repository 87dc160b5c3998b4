/*
 * Defers one of two jobs to whatever thread runs it, chosen by the constructor through mode. Mode
 * 0 formats an error or warning through an EventLogger and keeps one sampled copy of it in shared
 * preferences; mode 1 hands a stored network result to a ResponseListener. The two modes share the
 * fields, so headers holds the logger in mode 0 but a header map in mode 1, and target holds a log
 * argument in mode 0 but the listener in mode 1.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class DelayedLogTask implements Runnable {
    public final Object body;
    public final Object cause;
    public final int level;
    public final Object headers;
    public final int mode;
    public final String message;
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                EventLogger logger = (EventLogger) this.headers;
                int i = this.level;
                String str = this.message;
                Object obj = this.target;
                Object obj2 = this.cause;
                Object obj3 = this.body;
                PersistedConfig persistedConfig = ((ServiceContainer) logger.container).persistedConfig;
                ServiceContainer.ensureInitialized(persistedConfig);
                // If the persisted config is not initialized, the entry is dropped and only an
                // error-priority line (priority 6) goes to logcat.
                if (!persistedConfig.initialized) {
                    Log.println(6, logger.getLogTag(), "Persisted config not initialized. Not logging error/warn");
                } else {
                    // A processType of 0 means it has not been worked out yet; it becomes 'C' in
                    // the app's main process and 'c' elsewhere, and later calls reuse it.
                    if (logger.processType == 0) {
                        AppConfig appConfig = ((ServiceContainer) logger.container).appConfig;
                        if (appConfig.isMainProcess == null) {
                            // Double-checked locking on appConfig: the second null test inside the
                            // lock keeps two threads from both computing and writing
                            // isMainProcess.
                            synchronized (appConfig) {
                                if (appConfig.isMainProcess == null) {
                                    ServiceContainer container = (ServiceContainer) appConfig.container;
                                    ApplicationInfo applicationInfo = container.context.getApplicationInfo();
                                    String str2 = Checks.getMyProcessName();
                                    if (applicationInfo != null) {
                                        String str3 = applicationInfo.processName;
                                        // The process counts as main when the application's
                                        // processName equals the current process name; a null
                                        // processName gives false.
                                        appConfig.isMainProcess = str3 != null && str3.equals(str2);
                                    }
                                    // Still null only when ApplicationInfo was missing; the
                                    // process is then treated as main and a warning is logged.
                                    if (appConfig.isMainProcess == null) {
                                        appConfig.isMainProcess = Boolean.TRUE;
                                        EventLogger containerLogger = container.logger;
                                        ServiceContainer.ensureLoggerInitialized(containerLogger);
                                        containerLogger.warning.log("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        if (appConfig.isMainProcess.booleanValue()) {
                            logger.processType = 'C';
                        } else {
                            logger.processType = 'c';
                        }
                    }
                    if (logger.versionCode < 0) {
                        ((ServiceContainer) logger.container).appConfig.getVersion();
                        logger.versionCode = 161000;
                    }
                    char charAt = "".charAt(i);
                    char c = logger.processType;
                    long j = logger.versionCode;
                    String formatted = EventLogger.formatMessage(true, str, obj, obj2, obj3);
                    // Size hint for the StringBuilder, so the prefix and the formatted text fit
                    // without regrowth.
                    int capacity = LengthMath.sum(String.valueOf(charAt).length() + 1, String.valueOf(c).length(), String.valueOf(j).length(), 1);
                    String entry = new StringBuilder(capacity + formatted.length()).append("2").append(charAt).append(c).append(j)
                            .append(":").append(formatted).toString();
                    // Entries are capped at 1024 characters, and longer ones keep only their first
                    // 1024.
                    if (entry.length() > 1024) {
                        entry = entry.substring(0, 1024);
                    }
                    // Keeps one stored entry, replaced by later ones with decreasing probability
                    ErrorSampler errorSampler = persistedConfig.errorSampler;
                    if (errorSampler != null) {
                        String valueKey = (String) errorSampler.valueKey;
                        PersistedConfig owner = (PersistedConfig) errorSampler.owner;
                        owner.checkOnWorkerThread();
                        // A stored start value of 0, which is also what an absent key reads as,
                        // triggers reset() before the count is read.
                        if (((PersistedConfig) errorSampler.owner).getPreferences().getLong((String) errorSampler.startKey, 0L) == 0L) {
                            errorSampler.reset();
                        }
                        SharedPreferences preferences = owner.getPreferences();
                        String countKey = (String) errorSampler.countKey;
                        long count = preferences.getLong(countKey, 0L);
                        // The first entry seen, when the count is 0 or less, is stored
                        // unconditionally and the count is set to 1.
                        if (count <= 0L) {
                            SharedPreferences.Editor editor = owner.getPreferences().edit();
                            editor.putString(valueKey, entry);
                            editor.putLong(countKey, 1L);
                            editor.apply();
                        } else {
                            ServiceUtils utils = ((ServiceContainer) owner.container).utils;
                            ServiceContainer.ensureInitialized(utils);
                            // Masking the sign bit gives a random value from 0 to Long.MAX_VALUE.
                            // With count 3, newCount is 4 and threshold is Long.MAX_VALUE / 4, so
                            // the new entry replaces the stored one about one time in four, and
                            // every entry seen so far ends up kept with roughly equal chance.
                            long random = utils.getRandom().nextLong() & 0x7fffffffffffffffL;
                            long newCount = count + 1L;
                            long threshold = Long.MAX_VALUE / newCount;
                            SharedPreferences.Editor editor = owner.getPreferences().edit();
                            if (random < threshold) {
                                editor.putString(valueKey, entry);
                            }
                            // The count rises whether or not the entry was kept, which makes later
                            // replacements rarer.
                            editor.putLong(countKey, newCount);
                            editor.apply();
                        }
                    }
                }
                return;
            default:
                ((ResponseListener) this.target).onResponse(this.message, this.level, (Throwable) this.cause, (byte[]) this.body, (Map) this.headers);
                return;
        }
    }

    public DelayedLogTask(EventLogger logger, int i, String str, Object obj, Object obj2, Object obj3) {
        this.mode = 0;
        this.level = i;
        this.message = str;
        this.target = obj;
        this.cause = obj2;
        this.body = obj3;
        this.headers = logger;
    }

    /**
     * Stores a network response for later delivery; run passes the message, level, cause, body and
     * headers to the listener unchanged.
     */
    public DelayedLogTask(String str, ResponseListener responseListener, int i, IOException iOException, byte[] bArr, Map map) {
        this.mode = 1;
        ActiveChecker.checkNotNull(responseListener);
        this.target = responseListener;
        this.level = i;
        this.cause = iOException;
        this.body = bArr;
        this.message = str;
        this.headers = map;
    }
}
