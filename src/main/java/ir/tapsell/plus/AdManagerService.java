/*
 * Binder-style interface, through IInterface, for driving one ad. It loads the ad with a zzm
 * request and a result callback, and shows it through a tu0 wrapper. It reports the loaded state,
 * ids, extras and result info, and registers event, state and client listeners. A timestamp can be
 * stored and read back, and immersive display is set either per show call or separately.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdn;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzcdo;

public interface AdManagerService extends IInterface {
    void showAd(tu0 activityWrapper);

    void loadAd(zzm request, AdLoadResultCallback callback);

    void loadAlternateAd(zzm request, AdLoadResultCallback callback);

    void setEventCallback(AdEventCallback callback);

    void setClientListener(zzdn listener);

    Bundle getExtras();

    void setOptions(zzcdo options);

    boolean isLoaded();

    String getMediationAdapterClassName();

    void showAd(tu0 activityWrapper, boolean immersive);

    AdResultInfo getResultInfo();

    zzdx getClientInfo();

    String getAdUnitId();

    void setClientCallback(zzdq callback);

    void setImmersiveMode(boolean immersive);

    long getTimestamp();

    void setTimestamp(long timestamp);

    void setStateListener(AdStateListener listener);
}
