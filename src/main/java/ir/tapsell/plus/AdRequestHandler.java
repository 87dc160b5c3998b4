/*
 * Reacts to ad requests and to generated signals by optionally pushing app settings to the SDK and
 * then running the pending ad task. Both paths meet in emitSignal. The settings push is gated by
 * two boolean flags read through zzba.zzc() under ConfigKeys entries, one checked for requests and
 * one for signals.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.internal.ads.zzcbv;

public final class AdRequestHandler implements AdRequestListener, SignalGenerationListener {
    public final Context context;
    public final RequestConfig signalStore;
    public final VersionInfoParcel versionInfo;
    public final zzg sdkUtils;
    public final PendingAdTask adRequestStore;
    public final AdConfig adConfig;
    public final ConfigSnapshot experimentGate;

    public AdRequestHandler(Context context, RequestConfig requestConfig, VersionInfoParcel versionInfoParcel, zzj utils, PendingAdTask pendingTask, AdConfig config, ConfigSnapshot configSnapshot) {
        this.context = context;
        this.signalStore = requestConfig;
        this.versionInfo = versionInfoParcel;
        this.sdkUtils = utils;
        this.adRequestStore = pendingTask;
        this.adConfig = config;
        this.experimentGate = configSnapshot;
    }

    /**
     * Signal failures are ignored, so nothing is pushed and the pending task does not run.
     */
    @Override
    public final void onSignalsFailed(String message) {
    }

    @Override
    public final void onAdRequest(zzcbv request) {
        emitSignal();
    }

    /**
     * Pushes settings only when the request-time flag is on, but runs the pending task afterwards
     * either way, so a disabled flag skips the push without holding back the task.
     */
    public final void emitSignal() {
        if (((Boolean) zzba.zzc().a(ConfigKeys.APP_SETTINGS_ON_REQUEST)).booleanValue()) {
            String signalValue = this.signalStore.identifier;
            SettingsSnapshot settings = this.sdkUtils.zzi();
            zzf appSettings = zzt.zzl();
            boolean enabled = this.experimentGate.isEnabled();
            // The push combines the stored identifier, the settings snapshot from sdkUtils, the ad
            // config and the experiment gate's current state.
            appSettings.zzb(this.context, this.versionInfo, signalValue, settings, this.adConfig, enabled);
        }
        this.adRequestStore.execute();
    }

    @Override
    public final void onResponseParsed(ParsedResponse response) {
    }

    @Override
    public final void onSignalsGenerated(final zzbc signals) {
        // emitSignal checks the request flag again, so a signal pushes settings only when both
        // flags are on. The pending task runs whenever this outer flag is on.
        if (((Boolean) zzba.zzc().a(ConfigKeys.APP_SETTINGS_ON_SIGNALS)).booleanValue()) {
            emitSignal();
        }
    }
}
