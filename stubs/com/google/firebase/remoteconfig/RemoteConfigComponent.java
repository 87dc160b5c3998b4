/*
 * Stand-in for Firebase Remote Config's component (see FirebaseRemoteConfig): getDefault() gives
 * the default instance.
 */
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig defaultConfig = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig getDefault() {
        return defaultConfig;
    }
}
