/*
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which is not served here:
 * its component registrar, which makes FirebaseApp.get(ch0.class) answer. The manifest lists it
 * under ComponentDiscoveryService, as the SDK's own manifest would. The SDK's classes stand under
 * their obfuscated names ir.tapsell.plus.ch0, uz, e10 and e71; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import ir.tapsell.plus.ch0;

import java.util.Collections;
import java.util.List;

public final class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(ch0.class).factory(container -> new ch0()).build());
    }
}
