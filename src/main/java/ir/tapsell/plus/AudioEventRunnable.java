/*
 * Wraps a single audio renderer dispatcher call so it can be posted and run later as a Runnable.
 * The constructor stores the dispatcher, the decoder counters and an event type, and run uses that
 * type to pick which static call receives them.
 */
package ir.tapsell.plus;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
  public final int eventType;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters decoderCounters, int i) {
      this.eventType = i;
      this.dispatcher = dispatcher;
      this.counters = decoderCounters;
  }

  @Override
  public final void run() {
      // Type 0 goes to c; every other value, including negative ones, falls through to d.
      switch (eventType) {
      case 0:
        AudioRendererEventListener.EventDispatcher.c(dispatcher, counters);
        return;
      default:
        AudioRendererEventListener.EventDispatcher.d(dispatcher, counters);
        return;
    }
  }
}
