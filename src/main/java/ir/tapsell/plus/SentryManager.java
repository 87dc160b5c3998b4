/*
 * Sends error events to a Sentry endpoint and installs a default uncaught-exception handler that
 * reports crashes whose top stack frame lies in the ir.tapsell.plus package. Each send targets the
 * URL from SentryConfig, with a header built from the key inside that URL. When either the URL or
 * the header is missing, it falls back to the built-in endpoint and header. The manager is a
 * lazily created process-wide singleton, and init must run before crash handling starts.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

import ir.tapsell.plus.network.SentrySender;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SentryManager {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance once
     * another thread has published it.
     */
    private static volatile SentryManager instance = null;
    /**
     * This endpoint and header are the fallback, used whenever getSentryUrl returns null or no key
     * can be extracted from it.
     */
    public final String sentryDsn = "https://YOUR_SENTRY_KEY@sentry.acme.example/api/64/store/";
    public final String sentryAuthHeader = "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=YOUR_SENTRY_KEY";
    public SentryEventFactory errorReporter;

    public String extractSentryAuth(String url) {
        if (url != null) {
            Matcher matcher = Pattern.compile("https:\\/\\/([a-z0-9]+)@[a-z]+\\.[a-z]+\\.[a-z]+\\/api\\/\\d+\\/store\\/").matcher(url);
            if (matcher.find()) {
                return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + matcher.group(1);
            }
        }
        return null;
    }

    public SentryManager() {
        errorReporter = new SentryEventFactory();
    }

    private boolean isMainThread(Thread thread) {
        return thread.equals(Looper.getMainLooper().getThread());
    }

    /**
     * Returns true only when thread is the main looper's thread; the crash handler treats false as
     * a background crash.
     */
    public static boolean checkBackgroundCrash(SentryManager manager, Thread thread) {
        return manager.isMainThread(thread);
    }

    /**
     * Calls SentryConfig.getCurrent() twice and returns null when no config is current.
     */
    public String getSentryUrl() {
        if (SentryConfig.getCurrent() != null)
            return SentryConfig.getCurrent().getSentryURL();
        else
            return null;
    }

    public boolean isTapsellCrash(Throwable ex) {
        StackTraceElement[] elements;
        // Only one level of cause is followed; a cause's own cause is ignored.
        if (ex.getCause() == null) {
            elements = ex.getStackTrace();
        } else {
            elements = ex.getCause().getStackTrace();
        }
        // Every frame is printed to standard output before the crash is classified.
        for (StackTraceElement element : elements) {
            System.out.println(element.toString());
        }
        if (elements.length == 0) {
            return false;
        }
        // Only the top frame is checked, so deeper frames from this package do not make it count.
        StackTraceElement element = elements[0];
        return element.toString().contains("ir.tapsell.plus");
    }

    private void installUncaughtHandler(final Context context) {
        //Save refrence to last uncaught exception handler
        final Thread.UncaughtExceptionHandler lastHandler = Thread.getDefaultUncaughtExceptionHandler();

        // The previous default handler is captured once at install time; calling init again
        // installs a new handler whose previous handler is the first one.
        Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {

                boolean crashedFromtapsell = isTapsellCrash(ex);

                Logger2.log(false, "SentryManager", "Uncaught exception on thread " + thread.getName() + " - Caused by Tapsell? " + (crashedFromtapsell ? "Yes" : "No"));


                // Failures while reporting are logged and swallowed, so a failed send does not
                // stop the forwarding step below.
                if (isTapsellCrash(ex)) {
                    try {
                        String sentryUrl = getSentryUrl();
                        String authHeader = extractSentryAuth(sentryUrl);

                        if (sentryUrl != null && authHeader != null) {
                            SentrySender.send(
                                    context,
                                    errorReporter.createEvent(context, ex, SentryLevel.ERROR),
                                    sentryUrl, authHeader
                            );
                        } else {
                            SentrySender.send(
                                    context,
                                    errorReporter.createEvent(context, ex, SentryLevel.ERROR),
                                    sentryDsn, sentryAuthHeader
                            );
                        }
                    } catch (Throwable ignore) {
                        Logger2.error(ignore.getMessage(), ignore);
                    }

                }

                // A background crash from this package returns here, so the previous handler is
                // not called for it.
                if (crashedFromtapsell && !checkBackgroundCrash(SentryManager.this, thread)) {
                    //This is a background thread and Tapsell related.
                    //Ignore, continue program.
                    Logger2.log(false, "SentryManager", "Tapsell related crash on background thread. Application will continue");
                    return;
                }

                // The previous handler is restored as the default before forwarding, so later
                // uncaught exceptions bypass this handler; with no previous handler the method
                // just returns.
                if (lastHandler != null) {
                    //We had a previous handler, chain call.
                    Thread.setDefaultUncaughtExceptionHandler(lastHandler);
                    lastHandler.uncaughtException(thread, ex);
                }
            }
        };

        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }

    /**
     * synchronized with a second null check, so concurrent first calls to getInstance create a
     * single instance.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new SentryManager();
        }
    }

    public static SentryManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public void init(final Context context) {
        installUncaughtHandler(context);
    }

    /**
     * Uses the same endpoint choice as the crash path, but for a text message at the caller's
     * level; any failure is logged and swallowed.
     */
    public void reportError(Context context, String error, SentryLevel level) {
        try {
            String sentryUrl = getSentryUrl();
            String authHeader = extractSentryAuth(sentryUrl);
            if (sentryUrl != null && authHeader != null) {
                SentrySender.send(context, errorReporter.createEvent(context, error, level), sentryUrl, authHeader);
            } else {
                SentrySender.send(context, errorReporter.createEvent(context, error, level), sentryDsn, sentryAuthHeader);
            }
        } catch (Throwable ignore) {
            Logger2.error(ignore.getMessage(), ignore);
        }
    }
}
