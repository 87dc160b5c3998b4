/*
 * Stand-in for FirebaseCrashlytics under its obfuscated name (see
 * com.google.firebase.crashlytics.CrashlyticsRegistrar): a is its core.
 */
package ir.tapsell.plus;

public final class ch0 {
    public final uz a = new uz();
}
