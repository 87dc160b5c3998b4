/*
 * Callback interface with three notifications: finish, a zze event, and an AdSignal.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener {
    void onFinished();

    void onEvent(zze event);

    void onSignal(AdSignal signal);
}
