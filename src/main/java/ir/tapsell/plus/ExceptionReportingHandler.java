/*
 * Handles uncaught exceptions by first giving the throwable to an ExceptionReporter and then
 * passing the same thread and throwable to a delegate handler when one is set. A failure inside
 * the reporter is logged through zzo.zzf instead of propagating. Both switch branches run
 * identical steps, so mode does not change behaviour.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.zzo;

public final class ExceptionReportingHandler implements Thread.UncaughtExceptionHandler {

    public final ExceptionReporter reporter;

    public final Thread.UncaughtExceptionHandler delegate;

    /**
     * Picks a switch branch; case 0 and the default branch are the same, so any value gives the
     * same result.
     */
    public final int mode;

    public ExceptionReportingHandler(ExceptionReporter reporter, Thread.UncaughtExceptionHandler delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // The previous handler is always called, even when reporting fails.
        switch (mode) {
            case 0:
                try {
                    try {
                        reporter.report(throwable);
                    } catch (Throwable reportError) {
                        zzo.zzf("AdMob exception reporter failed reporting the exception.");
                    }
                } finally {
                    Thread.UncaughtExceptionHandler metricsHandler1 = delegate;
                    // With a null delegate the exception ends here after being reported.
                    if (metricsHandler1 != null) {
                        metricsHandler1.uncaughtException(thread, throwable);
                    }
                }
                return;
            default:
                try {
                    try {
                        reporter.report(throwable);
                    } catch (Throwable reportError) {
                        zzo.zzf("AdMob exception reporter failed reporting the exception.");
                    }
                } finally {
                    Thread.UncaughtExceptionHandler metricsHandler2 = delegate;
                    if (metricsHandler2 != null) {
                        metricsHandler2.uncaughtException(thread, throwable);
                    }
                }
                return;
        }
    }
}
