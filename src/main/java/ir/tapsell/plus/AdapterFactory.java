/*
 * Builds a BannerSize from a context, an adapter string and a ConfigProvider.
 */
package ir.tapsell.plus;

import android.content.Context;

public interface AdapterFactory {
    BannerSize create(Context context, String adapter, ConfigProvider configProvider);
}
