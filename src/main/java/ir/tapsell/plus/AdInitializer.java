/*
 * Holds one-time setup state for ad loading. The first call to start records the publisher and
 * listener callbacks, the application context and two timing values read from the shared
 * configuration. Later calls return at once and change nothing.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdInitializer {

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    public PublisherCallback publisher;
    public ListenerCallback listener;
    public Context appContext;
    /**
     * Both values stay at -1 until start copies in the configured values.
     */
    public long refreshIntervalMs = -1L;
    public long timeoutMs = -1L;

    public AdInitializer() {
    }

    public final void start(final PublisherCallback publisher, final ListenerCallback listener, final Context appContext) {
        // getAndSet tests and sets the flag in one atomic step, so only the first caller gets past
        // here, even when several threads call at once.
        if (initialized.getAndSet(true)) {
            return;
        }
        this.publisher = publisher;
        this.listener = listener;
        // The casts require the config entries to hold Long objects; any other type makes start
        // throw ClassCastException.
        refreshIntervalMs = (Long) zzba.zzc().getValue(ConfigKeys.REFRESH_INTERVAL);
        timeoutMs = (Long) zzba.zzc().getValue(ConfigKeys.TIMEOUT);
        this.appContext = appContext;
    }

}
