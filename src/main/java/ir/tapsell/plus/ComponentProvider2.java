package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzb;

import java.util.concurrent.Executor;

/**
 * Builds a NativeAdComponent from 22 suppliers, one supplier per constructor argument of the
 * component.
 */
public final class ComponentProvider2 implements ComponentFactory {
    public final ContextSupplier requestSourceProvider;
    public final ContextSupplier responseParserProvider;
    public final ValueSupplier rendererProvider;
    public final ContextSupplier viewBinderProvider;
    public final ValueSupplier impressionTrackerProvider;
    public final ValueSupplier executorProvider;
    public final ContextSupplier clickTrackerProvider;
    public final ContextSupplier eventEmitterProvider;
    public final ContextSupplier adsInternalProvider;
    public final ContextSupplier videoControllerProvider;
    public final ValueSupplier webViewFactoryProvider;
    public final ContextSupplier overlayManagerProvider;
    public final ValueSupplier assetLoaderProvider;
    public final ValueSupplier clockProvider;
    public final ValueSupplier signalCollectorProvider;
    public final ContextSupplier mediaHelperProvider;
    public final ContextSupplier lifecycleMonitorProvider;
    public final ContextSupplier sessionStateProvider;
    public final ValueSupplier measurementTrackerProvider;
    public final ContextSupplier nativeAssetsProvider;
    public final ContextSupplier nativeConfigProvider;
    public final ValueSupplier nativeListenerProvider;

    /**
     * Every argument except the last is declared as ContextSupplier, but the renderer, impression
     * tracker, executor, web view factory, asset loader, clock, signal collector and measurement
     * tracker arguments are cast to ValueSupplier. Those eight must also implement ValueSupplier,
     * or construction throws ClassCastException.
     */
    public ComponentProvider2(ContextSupplier requestSourceProvider, ContextSupplier responseParserProvider, ContextSupplier rendererProvider, ContextSupplier viewBinderProvider, ContextSupplier impressionTrackerProvider, ContextSupplier executorProvider, ContextSupplier clickTrackerProvider, ContextSupplier eventEmitterProvider, ContextSupplier adsInternalProvider, ContextSupplier videoControllerProvider, ContextSupplier webViewFactoryProvider, ContextSupplier overlayManagerProvider, ContextSupplier assetLoaderProvider, ContextSupplier clockProvider, ContextSupplier signalCollectorProvider, ContextSupplier mediaHelperProvider, ContextSupplier lifecycleMonitorProvider, ContextSupplier sessionStateProvider, ContextSupplier measurementTrackerProvider, ContextSupplier nativeAssetsProvider, ContextSupplier nativeConfigProvider, ValueSupplier nativeListenerProvider) {
        this.requestSourceProvider = requestSourceProvider;
        this.responseParserProvider = responseParserProvider;
        this.rendererProvider = (ValueSupplier) rendererProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.impressionTrackerProvider = (ValueSupplier) impressionTrackerProvider;
        this.executorProvider = (ValueSupplier) executorProvider;
        this.clickTrackerProvider = clickTrackerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.adsInternalProvider = adsInternalProvider;
        this.videoControllerProvider = videoControllerProvider;
        this.webViewFactoryProvider = (ValueSupplier) webViewFactoryProvider;
        this.overlayManagerProvider = overlayManagerProvider;
        this.assetLoaderProvider = (ValueSupplier) assetLoaderProvider;
        this.clockProvider = (ValueSupplier) clockProvider;
        this.signalCollectorProvider = (ValueSupplier) signalCollectorProvider;
        this.mediaHelperProvider = mediaHelperProvider;
        this.lifecycleMonitorProvider = lifecycleMonitorProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.measurementTrackerProvider = (ValueSupplier) measurementTrackerProvider;
        this.nativeAssetsProvider = nativeAssetsProvider;
        this.nativeConfigProvider = nativeConfigProvider;
        this.nativeListenerProvider = nativeListenerProvider;
    }

    /**
     * Each call reads every supplier again and returns a new NativeAdComponent. Whether the parts
     * are shared between components depends only on what each supplier returns.
     */
    @Override
    public final Object getValue() {
        // Suppliers are read in constructor-argument order. A supplier returning the wrong type
        // throws ClassCastException here, before the component is built.
        AdRequestSource requestSource = (AdRequestSource) this.requestSourceProvider.getValue();
        AdResponseParser responseParser = (AdResponseParser) this.responseParserProvider.getValue();
        AdRenderer renderer = (AdRenderer) this.rendererProvider.getValue();
        AdViewBinder viewBinder = (AdViewBinder) this.viewBinderProvider.getValue();
        AdImpressionTracker impressionTracker = (AdImpressionTracker) this.impressionTrackerProvider.getValue();
        Executor executor = (Executor) this.executorProvider.getValue();
        AdClickTracker clickTracker = (AdClickTracker) this.clickTrackerProvider.getValue();
        AdEventEmitter eventEmitter = (AdEventEmitter) this.eventEmitterProvider.getValue();
        zzb adsInternal = (zzb) this.adsInternalProvider.getValue();
        AdVideoController videoController = (AdVideoController) this.videoControllerProvider.getValue();
        AdWebViewFactory webViewFactory = (AdWebViewFactory) this.webViewFactoryProvider.getValue();
        AdOverlayManager overlayManager = (AdOverlayManager) this.overlayManagerProvider.getValue();
        AdAssetLoader assetLoader = (AdAssetLoader) this.assetLoaderProvider.getValue();
        AdClock clock = (AdClock) this.clockProvider.getValue();
        AdSignalCollector signalCollector = (AdSignalCollector) this.signalCollectorProvider.getValue();
        AdMediaHelper mediaHelper = (AdMediaHelper) this.mediaHelperProvider.getValue();
        AdLifecycleMonitor lifecycleMonitor = (AdLifecycleMonitor) this.lifecycleMonitorProvider.getValue();
        AdSessionState sessionState = (AdSessionState) this.sessionStateProvider.getValue();
        AdMeasurementTracker measurementTracker = (AdMeasurementTracker) this.measurementTrackerProvider.getValue();
        NativeAdAssets nativeAssets = (NativeAdAssets) this.nativeAssetsProvider.getValue();
        NativeAdConfig nativeConfig = (NativeAdConfig) this.nativeConfigProvider.getValue();
        NativeAdListener nativeListener = (NativeAdListener) this.nativeListenerProvider.getValue();
        // The argument order must match the NativeAdComponent constructor exactly. Adjacent
        // arguments of the same type would not be caught by the compiler if swapped.
        return new NativeAdComponent(requestSource, responseParser, renderer, viewBinder, impressionTracker, executor, clickTracker, eventEmitter, adsInternal, videoController, webViewFactory, overlayManager, assetLoader, clock, signalCollector, mediaHelper, lifecycleMonitor, sessionState, measurementTracker, nativeAssets, nativeConfig, nativeListener);
    }
}
