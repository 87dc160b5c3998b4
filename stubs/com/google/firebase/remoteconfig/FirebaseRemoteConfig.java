/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which is not served here.
 * The instance itself stands under its obfuscated name ir.tapsell.plus.xh0; this class only finds
 * it, through FirebaseApp as the SDK does.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

import ir.tapsell.plus.xh0;
import ir.tapsell.plus.xr1;

public final class FirebaseRemoteConfig {
    private FirebaseRemoteConfig() {
    }

    public static xh0 getInstance() {
        return FirebaseApp.getInstance().get(xr1.class).a();
    }
}
