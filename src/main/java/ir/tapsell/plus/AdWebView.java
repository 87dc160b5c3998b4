/*
 * Declares the contract of a WebView-backed ad view: loading content by URL or raw data, binding
 * named JavaScript handlers and running scripts, showing and tracking overlays, holding render,
 * navigation and listener state, plus pause, resume and destroy hooks. It also extends six other
 * interfaces, so an implementation must satisfy those as well. Many methods here, such as
 * getWidth, measure, loadUrl, goBack, stopLoading and setWebViewClient, share signatures with
 * public View or WebView methods, so a WebView subclass that implements this interface inherits
 * their bodies, while the ad-specific ones must be written out.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzn;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public interface AdWebView extends zza, AdWebViewCallbacks, ChannelListener, ChannelLifecycle, AdViewHost, zzn {

    AdFrame getAdFrame();

    void onAdDisplayed();

    boolean isClosed();

    AdSizeInfo getAdSize();

    void applyLayout(int mode, boolean fullscreen, boolean ignoreLimits);


    void setRequestedOrientation(int orientation);

    void setPaused(boolean paused);

    boolean hasPendingLoad();

    AdVideoInfo getAdVideoInfo();

    void scheduleTimeout(long timeoutMs, boolean force);

    boolean isDisplayed();

    RenderState getRenderState();

    void setRenderer(AdFrame rendererFrame);

    void clearHistory();

    /**
     * addJsInterface, registerJsInterface, addEventListener and addJsHandler each take a String
     * name with a handler, typed ChannelMessage, ChannelMessage, CapabilitiesHolder and JsHandler;
     * getJsCache takes a name and returns a JsHandler.
     */
    void addJsInterface(String name, ChannelMessage handler);

    void setScrollState(int newScrollState);

    void setScrollEnabled(boolean show);

    boolean setOrientationLock(int orientation, boolean fullscreen);


    void setTransparent(boolean transparent);

    void registerJsInterface(String name, ChannelMessage handler);

    void onSuspend();

    void onResumeTimers();

    void setAllowRedirect(boolean allowRedirect);


    boolean isOverlayShown();

    void addEventListener(String name, CapabilitiesHolder listener);

    JsHandler getJsCache(String name);

    void onLoadError(boolean fatal, int errorCode, String description, String failedUrl, boolean isMainFrame);

    int getProgress();

    /**
     * WebView has a public getProgress but no setter, so a WebView subclass gets getProgress for
     * free and must supply this one itself.
     */
    void setProgress(int newProgress);

    boolean canGoBack();

    Context getAppContext();

    void destroy();

    void evaluateJs(String script, String callbackId);

    boolean isLoading();

    AdConfig getAdParams();

    void stopLoading();

    Context getContext();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    void getLocationOnScreen(int[] location);

    ViewParent getParent();

    int getWidth();

    void goBack();

    void releaseResources();

    void addJsHandler(String name, JsHandler handler);

    boolean isAttachedToWindow();

    void onFinish();

    void setAdListener(WebViewAdListener listener);

    void loadData(String data, String contentType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String contentType, String encoding, String historyUrl);

    void loadUrl(String url);

    String getCurrentUrl();


    void setAdClickHandler(AdClickHandler adView);

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * Takes the same types that getAdParams and getAdRequestInfo return.
     */
    void setAdSpecs(AdConfig adConfig, AdRequestInfo adSettings);

    void setTouchEnabled(boolean enabled);

    /**
     * Return type is AdClickHandler, the type setAdClickHandler accepts, not WebSettings.
     */
    AdClickHandler getWebSettings();

    void setDisplayMode(int mode, boolean closable);

    void onPause();

    void onResume();

    void setRenderState(RenderState renderState);

    ListenableFuture getReadyFuture();

    /**
     * Two separate setter and getter pairs use zzm: setOverlayController with
     * getOverlayController, and setAdOverlay with getOverlay.
     */
    zzm getOverlayController();

    void setOverlayController(zzm controller);

    void onDetach();


    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    void setAdOverlay(zzm overlay);

    void setNavigationHandler(NavigationHandler handler);

    AdRequestInfo getAdRequestInfo();

    void showOverlay(zzc params, boolean stretch, boolean showCloseButton, String closeText);

    void onShow();

    void injectJs(String js, String callbackId);

    void setMraidBridge(WebViewBridge handler);

    NavigationHandler getNavigationHandler();

    /**
     * Takes a BannerSize, the type getAdEventListener returns.
     */
    void setAdListenerCallback(BannerSize listener);

    void attachContext(Context context);

    void onAdLoadFinished(boolean success, int errorCode, String description, boolean isMainFrame, boolean fromBackground);

    WebView getWebView();


    View getAdView();


    ArrayList getChildViews();

    zzm getOverlay();

    BannerSize getAdEventListener();

    AdMetadata getAdMetadata();

    boolean isClosing();

    AdPlayback getAdPlayback();

    WebViewBridge getWebViewBridge();

    AdCache getAdCache();

    Activity getActivity();

    /**
     * Fully qualified because the simple name zza already refers to the imported client interface
     * this one extends.
     */
    com.google.android.gms.ads.internal.zza getAdInfo();

    void reloadAd();


    String getAdUnitId();

    String getAdType();


    int getAdDuration();


    AdOptions getAdPolicy();


    VersionInfoParcel getVersionInfo();


    /**
     * Takes only a layer type, unlike View.setLayerType, which also takes a Paint, so a View
     * subclass does not inherit an implementation for this method.
     */
    void setLayerType(int type);


    public int getAdHeight();

    void onAdBridgeReady();

}
