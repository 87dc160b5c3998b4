/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics), which is not served here.
 * Callers use its obfuscated member a(params, name), which logs an event, and setUserProperty. It
 * records nothing and sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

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

    /** Sets the user property name to value: recorded nowhere. */
    public void setUserProperty(String name, String value) {
    }
}
