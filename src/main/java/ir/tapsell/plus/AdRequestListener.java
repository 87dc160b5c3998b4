/*
 * Callback interface that receives one zzt request object per call.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzt;

public interface AdRequestListener {
    void onRequest(zzt request);
}
