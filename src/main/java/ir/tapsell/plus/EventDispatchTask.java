/*
 * Wraps one event dispatch as a Runnable so it can be posted and run later: the constructor
 * captures a dispatcher, a listener and an integer selector, and run passes the dispatcher and
 * listener to one of four static dispatcher helpers chosen by that selector.
 */
package ir.tapsell.plus;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class EventDispatchTask implements Runnable {
    public final int eventType;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public EventDispatchTask(
            DrmSessionEventListener.EventDispatcher obtainedEventHandler, DrmSessionEventListener drmSessionEventListener, int eventType) {
        this.eventType = eventType;
        this.dispatcher = obtainedEventHandler;
        this.listener = drmSessionEventListener;
    }

    @Override
    public final void run() {
        int i = this.eventType;
        DrmSessionEventListener eventListener = this.listener;
        DrmSessionEventListener.EventDispatcher obtainedEventHandler = this.dispatcher;
        // Selectors 0, 1 and 2 each map to their own helper; every other value, negatives
        // included, falls through to the default helper, so an unexpected type still dispatches
        // instead of being dropped.
        switch (i) {
            case 0:
                DrmSessionEventListener.EventDispatcher.f(obtainedEventHandler, eventListener);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.a(obtainedEventHandler, eventListener);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher.d(obtainedEventHandler, eventListener);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.b(obtainedEventHandler, eventListener);
                return;
        }
    }
}
