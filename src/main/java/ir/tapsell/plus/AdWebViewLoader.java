/*
 * Builds a configured ad web view on demand: the constructor only stores the context, banner size,
 * ad unit id, two flags and the collaborating services, and create assembles everything when the
 * ListFactory caller asks. create wraps the context, constructs an AdWebView from most stored
 * values, wraps that with the listener callback, and attaches a web view client and a chrome
 * client before returning the wrapper. The whole build runs under a thread traffic-stats tag that
 * is cleared on success and on failure.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.TrafficStats;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzn;
import com.google.android.gms.ads.internal.zzt;

public final class AdWebViewLoader implements ListFactory {
    public final Context context;
    public final BannerSize bannerSize;
    public final String adUnitId;
    public final boolean webViewFlag;
    public final boolean clientFlag;
    public final SignalSource signalSource;
    public final MeasurementHelper measurementHelper;
    public final VersionInfoParcel versionInfo;
    public final zzn overlayHandler;
    public final zza internalAdapter;
    public final ClientEventListener eventListener;
    public final AdConfig adConfig;
    public final ResponseMetadata responseMetadata;
    public final RequestMetadata requestMetadata;
    public final ListenerCallback listenerCallback;
    public final DebugSettings debugSettings;

    /**
     * Stores references only; no view exists until create runs, and each create call builds a new
     * web view from the same inputs.
     */
    public AdWebViewLoader(Context context, BannerSize bannerSize, String adUnitId, boolean webViewFlag, boolean clientFlag, SignalSource signalSource, MeasurementHelper measurementHelper, VersionInfoParcel versionInfo, zzn overlayHandler, zza internalAdapter, ClientEventListener eventListener, AdConfig adConfig, ResponseMetadata responseMetadata, RequestMetadata requestMetadata, ListenerCallback listenerCallback, DebugSettings debugSettings) {
        this.context = context;
        this.bannerSize = bannerSize;
        this.adUnitId = adUnitId;
        this.webViewFlag = webViewFlag;
        this.clientFlag = clientFlag;
        this.signalSource = signalSource;
        this.measurementHelper = measurementHelper;
        this.versionInfo = versionInfo;
        this.overlayHandler = overlayHandler;
        this.internalAdapter = internalAdapter;
        this.eventListener = eventListener;
        this.adConfig = adConfig;
        this.responseMetadata = responseMetadata;
        this.requestMetadata = requestMetadata;
        this.listenerCallback = listenerCallback;
        this.debugSettings = debugSettings;
    }

    @Override
    public final Object create() {
        BannerSize bannerSize = this.bannerSize;
        String adUnitId = this.adUnitId;
        boolean webViewFlag = this.webViewFlag;
        boolean clientFlag = this.clientFlag;
        DebugSettings debugSettings = this.debugSettings;
        ListenerCallback listenerCallback = this.listenerCallback;
        zzn overlayHandler = this.overlayHandler;
        zza internalAdapter = this.internalAdapter;
        ClientEventListener eventListener = this.eventListener;
        AdConfig adConfig = this.adConfig;
        ResponseMetadata responseMetadata = this.responseMetadata;
        RequestMetadata requestMetadata = this.requestMetadata;
        SignalSource signalSource = this.signalSource;
        MeasurementHelper measurementHelper = this.measurementHelper;
        VersionInfoParcel versionInfo = this.versionInfo;
        Context context = this.context;
        try {
            // Network traffic on this thread during construction is counted under tag 264; the tag
            // stays on the thread until cleared, so both exits below must clear it or later
            // unrelated traffic would carry it.
            TrafficStats.setThreadStatsTag(264);
            int marker = AdWebView.initMarker;
            AdContextWrapper contextWrapper = new AdContextWrapper(context);
            // The same context is set again as the wrapper's base context before the wrapper is
            // handed to the web view.
            contextWrapper.setBaseContext(context);
            AdWebView webView = new AdWebView(contextWrapper, bannerSize, adUnitId, webViewFlag, signalSource, measurementHelper, versionInfo, overlayHandler, internalAdapter, eventListener, adConfig, responseMetadata, requestMetadata);
            AdWebViewWrapper wrapper = new AdWebViewWrapper(webView, listenerCallback);
            // webViewFlag went to the AdWebView itself, while clientFlag and the debug settings
            // reach only the web view client produced here for the wrapper and event listener.
            wrapper.setWebViewClient(zzt.zzf().zzb(wrapper, eventListener, clientFlag, debugSettings));
            wrapper.setWebChromeClient(new AdChromeClient(wrapper));
            TrafficStats.clearThreadStatsTag();
            return wrapper;
        } catch (Throwable th) {
            // Clearing before rethrowing keeps the tag from leaking when any step above fails; the
            // original throwable propagates unchanged.
            TrafficStats.clearThreadStatsTag();
            throw th;
        }
    }
}
