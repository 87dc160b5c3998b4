/*
 * Feature flags keyed by string, each with a default. dynamiteLoadFailSampleRate defaults to
 * 10000, trappedExceptionSampleRate to 0.01, and the crash-report prefix to "com.google.".
 */
package ir.tapsell.plus;

public abstract class GadsFlags {
    public static final GadsFlag dynamiteLoadFailSampleRate = GadsFlag.ofLong(10000L, "gads:dynamite_load:fail:sample_rate");
    public static final GadsFlag reportDynamiteCrashInBackground = GadsFlag.ofBoolean("gads:report_dynamite_crash_in_background_thread", false);
    /**
     * Uses the three-argument constructor with a string default. The last argument is passed as
     * given.
     */
    public static final GadsFlag trafficMultiplier = new GadsFlag("1.0", "gads:public_beta:traffic_multiplier", 4);
    public static final GadsFlag crashReportClassPrefix = new GadsFlag("com.google.", "gads:sdk_crash_report_class_prefix", 4);
    public static final GadsFlag crashReportFullStacktrace = GadsFlag.ofBoolean("gads:sdk_crash_report_full_stacktrace", false);
    public static final GadsFlag trappedExceptionSampleRate = new GadsFlag(Double.valueOf(0.01d), "gads:trapped_exception_sample_rate", 3);
}
