/*
 * Stand-in for Firebase Analytics' "set user property" task under its obfuscated name (see
 * com.google.firebase.analytics.FirebaseAnalytics). The property is recorded nowhere, so the task
 * keeps nothing.
 */
package ir.tapsell.plus;

public final class ng4 {
    public ng4(jy4 tracker, String origin, String name, Object value, boolean setOnDevice) {
    }
}
