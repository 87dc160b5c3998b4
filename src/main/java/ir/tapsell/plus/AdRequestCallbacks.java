/*
 * Binder-style callback interface for an ad request: a caller attaches named asset views, the
 * native ad object, click-confirming, ad-choices, media and typed ad views, and can read an asset
 * view back by name.
 */
package ir.tapsell.plus;

import android.os.IInterface;

public interface AdRequestCallbacks extends IInterface {
    void setAssetView(String name, RemoteObjectWrapper view);

    RemoteObjectWrapper getAssetView(String name);

    void setNativeAd(RemoteObjectWrapper nativeAd);

    void destroy();

    void setClickConfirmingView(RemoteObjectWrapper view);

    void setAdChoicesView(RemoteObjectWrapper view);

    void setMediaView(RemoteObjectWrapper view);

    void setMediaContentListener(MediaContentListener listener);

    /**
     * The int says what kind of ad view is passed; what each value means is left to
     * implementations.
     */
    void setAdView(RemoteObjectWrapper view, int type);
}
