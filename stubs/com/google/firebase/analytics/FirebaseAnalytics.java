/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics), which is not served here.
 * Callers use its obfuscated members: a(params, name) logs an event, a_3 is the tracker that user
 * properties are queued on. It records nothing and sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import ir.tapsell.plus.jy4;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final jy4 a_3 = new jy4();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event name with its parameters: recorded nowhere. */
    public void a(Bundle params, String name) {
    }
}
