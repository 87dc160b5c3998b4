package ir.tapsell.plus;

import android.content.ContentResolver;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Message change monitor. HodHodApplication starts it: it runs the observer e on the SMS provider
 * on the handler thread d, and the observer hands each change to the coordinator b. c is true
 * while the observer is registered.
 */
public final class MessageChangeMonitor {
    public final ContentResolver a;
    public final MessageChangeCoordinator b;
    public final AtomicBoolean c = new AtomicBoolean(false);
    public HandlerThread d;
    public SmsProviderObserver e;

    public MessageChangeMonitor(ContentResolver resolver, MessageChangeCoordinator coordinator) {
        this.a = resolver;
        this.b = coordinator;
    }
}
