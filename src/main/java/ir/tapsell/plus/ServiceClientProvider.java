/*
 * Lazily creates and caches two ServiceClient instances, a primary and a secondary, each guarded
 * by its own lock so they are built independently. Each getter builds its client on the first
 * call, preferring the application context, and later calls return the cached client whatever
 * arguments they pass. The setting string given to a client depends on matchesProcessName and on
 * feature flags. destroyPrimaryClient disconnects and drops the primary, so the next
 * getPrimaryClient builds a new one.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;

import java.util.Locale;

public final class ServiceClientProvider {
    public ServiceClient primaryInstance;
    public final Object primaryLock = new Object();
    public ServiceClient secondaryInstance;
    public final Object secondaryLock = new Object();

    /**
     * Returns false at once when the skip flag is on. Otherwise it compares the process name, read
     * through the application context when there is one, with a fixed string. Locale.ROOT keeps
     * the lower-casing independent of the device language.
     */
    public static final boolean matchesProcessName(Context context) {
        if (((Boolean) FeatureFlags.skipProcessCheck.value()).booleanValue()) {
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return zzs.zzk(context).zza().toLowerCase(Locale.ROOT).equals("");
    }

    public final ServiceClient getSecondaryClient(Context context, VersionInfoParcel versionInfoParcel, ClientCallback callback) {
        ServiceClient client;
        synchronized (this.secondaryLock) {
            if (this.secondaryInstance == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // The secondary client chooses between two settings only: the matched-process
                // config value or the fallback flag value.
                this.secondaryInstance = new ServiceClient(applicationContext, versionInfoParcel, matchesProcessName(context) ? (String) zzba.zzc().get(ConfigKeys.matchedProcessSetting) : (String) ContextSwitcher.fallbackSetting.value(), callback);
            }
            client = this.secondaryInstance;
        }
        return client;
    }

    public final ServiceClient getPrimaryClient(Context context, VersionInfoParcel versionInfoParcel, ClientCallback callback) {
        ServiceClient client;
        synchronized (this.primaryLock) {
            if (this.primaryInstance == null) {
                String str;
                // The primary client checks three sources in order: the matched-process setting,
                // then the alternate setting when its flag is on, and otherwise the default
                // setting.
                if (matchesProcessName(context)) {
                    str = (String) zzba.zzc().get(ConfigKeys.matchedProcessSetting);
                } else if (((Boolean) FeatureFlags.useAlternateSetting.value()).booleanValue()) {
                    str = (String) zzba.zzc().get(ConfigKeys.alternateSetting);
                } else {
                    str = (String) zzba.zzc().get(ConfigKeys.defaultSetting);
                }
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                this.primaryInstance = new ServiceClient(context, versionInfoParcel, str, callback);
            }
            client = this.primaryInstance;
        }
        return client;
    }

    public final void destroyPrimaryClient() {
        synchronized (this.primaryLock) {
            ServiceClient client = this.primaryInstance;
            if (client != null) {
                ConnectionHolder connection = client.connection;
                // The binding is disconnected only if one exists, then cleared so the connection
                // holder no longer refers to it.
                ServiceBinding binding = (ServiceBinding) connection.service;
                if (binding != null) {
                    binding.disconnect();
                    connection.service = null;
                }
                this.primaryInstance = null;
            }
        }
    }
}
