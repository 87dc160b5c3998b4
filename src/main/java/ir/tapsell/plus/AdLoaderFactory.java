/*
 * Builds PreloadedAdLoader instances from dependencies given once to the constructor.
 * createAdLoader turns the format value in the supplied zzfp into an AdFormat. For three of its
 * ordinals it passes every stored dependency, a fresh CacheConfig and a per-format int into a new
 * loader; any other format yields null. createCacheConfig reads two Long settings each time it
 * runs, so each loader gets the values current when it was created.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class AdLoaderFactory {
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final CapabilitiesHolder configProvider;
    public final VersionInfoParcel versionInfo;
    public final ClockImpl adRequestHelper;
    public final AdCache adCache;
    public final AdsStore adsStore;
    public final SignalsProvider signalsProvider;
    public final ClientApi clientApi;

    public AdLoaderFactory(Context context, VersionInfoParcel versionInfoParcel, ScheduledExecutorService scheduledExecutorService, SignalsProvider signalsProvider, ClockImpl clockImpl, AdCache adCache, AdsStore adsStore, CapabilitiesHolder capabilitiesHolder) {
        this.context = context;
        this.versionInfo = versionInfoParcel;
        this.scheduler = scheduledExecutorService;
        this.signalsProvider = signalsProvider;
        // One ClientApi is created per factory and handed to every loader it builds, unlike
        // CacheConfig, which is made anew for each loader.
        this.clientApi = new ClientApi();
        this.adCache = adCache;
        this.adRequestHelper = clockImpl;
        this.adsStore = adsStore;
        this.configProvider = capabilitiesHolder;
    }

    /**
     * Returns null when the format value is unknown or its ordinal is not 1, 2 or 5, so callers
     * must handle null. The three supported ordinals differ only in the last constructor argument:
     * ordinal 1 passes 1, ordinal 2 passes 2 and ordinal 5 passes 0.
     */
    public final PreloadedAdLoader createAdLoader(zzfp adConfig, zzcb zzcbValue) {
        AdFormat adFormat = AdFormat.getAdFormat(adConfig.zzb);
        // getAdFormat gives null for a value that matches no AdFormat, and returning here keeps
        // ordinal() from being called on null.
        if (adFormat == null) {
            return null;
        }
        int ordinal = adFormat.ordinal();
        if (ordinal == 1) {
            int i = this.versionInfo.clientJarVersion;
            CacheConfig cacheConfig = createCacheConfig();
            AdCache adCache = this.adCache;
            Context context = this.context;
            ClientApi clientApi = this.clientApi;
            ClockImpl clockImpl = this.adRequestHelper;
            ScheduledExecutorService scheduledExecutorService = this.scheduler;
            SignalsProvider signalsProvider = this.signalsProvider;
            return new PreloadedAdLoader(clientApi, context, i, clockImpl, adConfig, zzcbValue, scheduledExecutorService, signalsProvider, cacheConfig, adCache, 1);
        }
        if (ordinal == 2) {
            int i = this.versionInfo.clientJarVersion;
            CacheConfig cacheConfig = createCacheConfig();
            AdCache adCache = this.adCache;
            Context context = this.context;
            ClientApi clientApi = this.clientApi;
            ClockImpl clockImpl = this.adRequestHelper;
            ScheduledExecutorService scheduledExecutorService = this.scheduler;
            SignalsProvider signalsProvider = this.signalsProvider;
            return new PreloadedAdLoader(clientApi, context, i, clockImpl, adConfig, zzcbValue, scheduledExecutorService, signalsProvider, cacheConfig, adCache, 2);
        }
        if (ordinal == 5) {
            int i = this.versionInfo.clientJarVersion;
            CacheConfig cacheConfig = createCacheConfig();
            AdCache adCache = this.adCache;
            Context context = this.context;
            ClientApi clientApi = this.clientApi;
            ClockImpl clockImpl = this.adRequestHelper;
            ScheduledExecutorService scheduledExecutorService = this.scheduler;
            SignalsProvider signalsProvider = this.signalsProvider;
            return new PreloadedAdLoader(clientApi, context, i, clockImpl, adConfig, zzcbValue, scheduledExecutorService, signalsProvider, cacheConfig, adCache, 0);
        }
        return null;
    }

    /**
     * Builds a CacheConfig from the Long values stored under PRELOAD_CACHE_LIMIT and
     * PRELOAD_CACHE_TIMEOUT, in that argument order, plus this factory's adCache and
     * configProvider. Each lookup is cast to Long and unboxed, so a value of another type throws
     * ClassCastException and a null value throws NullPointerException.
     */
    public final CacheConfig createCacheConfig() {
        ConfigKey configKey = ConfigKeys.PRELOAD_CACHE_LIMIT;
        long firstValue = ((Long) zzba.zzc().get(configKey)).longValue();
        ConfigKey configKey2 = ConfigKeys.PRELOAD_CACHE_TIMEOUT;
        return new CacheConfig(firstValue, ((Long) zzba.zzc().get(configKey2)).longValue(), this.adCache, this.configProvider);
    }
}
