/*
 * Android binder interface with one call taking a zzbu request and a tu0 wrapper.
 */
package ir.tapsell.plus;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzbu;

public interface AdLoaderService extends IInterface {
    void loadAd(zzbu request, tu0 wrapper);
}
