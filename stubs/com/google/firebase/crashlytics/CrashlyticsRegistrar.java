/*
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which is not served here:
 * its component registrar, which makes FirebaseApp.get(FirebaseCrashlytics.class) answer. The
 * manifest lists it under ComponentDiscoveryService, as the SDK's own manifest would. Nothing is
 * sent anywhere.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseCrashlytics.class).factory(container -> new FirebaseCrashlytics()).build());
    }
}
