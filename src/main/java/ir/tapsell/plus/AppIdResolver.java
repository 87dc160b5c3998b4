/*
 * Fixes an app id once, at construction, taking the config's raw id as is or passing it through
 * AppIdNormalizer when the config asks for normalization. It also declares a shared static lock
 * and a volatile cached ImmutableMap.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

public final class AppIdResolver {
    public static final Object lock = new Object();
    public static volatile ImmutableMap cachedMap;
    public final String appId;

    public AppIdResolver(Context context, AppIdConfig config) {
        if (config.needsNormalization()) {
            this.appId = AppIdNormalizer.normalize(context, config.getRawAppId());
        } else {
            this.appId = config.getRawAppId();
        }
        config.getMetadata();
    }
}
