/*
 * Defers an audio renderer event to a later run: it captures an EventDispatcher and an exception,
 * and when run passes both to one of two static EventDispatcher methods chosen by mode.
 */
package ir.tapsell.plus;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class EventDispatchRunnable implements Runnable {

    public final int mode;

    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public final Exception exception;

    public EventDispatchRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        this.mode = i;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override
    public final void run() {
        // Mode 0 goes to f; every other value, not only 1, goes to h.
        switch (this.mode) {
            case 0:
                AudioRendererEventListener.EventDispatcher.f(this.dispatcher, this.exception);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.h(this.dispatcher, this.exception);
                return;
        }
    }
}
