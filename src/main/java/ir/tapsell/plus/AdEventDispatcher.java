/*
 * Turns each ad event callback into a dispatch over the listener set passed to the constructor:
 * error info and signals are wrapped in new objects, while finishing dispatches one shared
 * constant.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class AdEventDispatcher extends BaseErrorListener implements AdEventListener {


    public AdEventDispatcher(final Set set) {
        super(set);
    }

    @Override
    public final void onEvent(final zze info) {
        this.dispatch(new PinListenerFactory(info, 22));
    }

    @Override
    public final void onFinished() {
        this.dispatch(StaticCallbacks.ON_FINISHED);
    }

    @Override
    public final void onSignal(final AdSignal signal) {
        this.dispatch(new ComponentHolder(signal, 25));
    }
}
