/*
 * Stand-in for Firebase Remote Config's component registrar (see FirebaseRemoteConfig): makes
 * FirebaseApp.get(RemoteConfigComponent.class) answer. The manifest lists it under
 * ComponentDiscoveryService, as the SDK's own manifest would.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class).factory(container -> new RemoteConfigComponent()).build());
    }
}
