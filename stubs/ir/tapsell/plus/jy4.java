/*
 * Stand-in for Firebase Analytics' tracker under its obfuscated name (see
 * com.google.firebase.analytics.FirebaseAnalytics): c queues a task, and records nothing.
 */
package ir.tapsell.plus;

public final class jy4 {
    public void c(ng4 task) {
    }
}
