/*
 * Extrapolates a playback position from a stored position and realtime stamp, scaled by playback
 * speed.
 */
package ir.tapsell.plus;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

/** {@link SimpleBasePlayer.PositionSupplier} that advances a position calculation in realtime. */
public final class RealtimePositionSupplier implements SimpleBasePlayer.PositionSupplier {
  public final long basePositionMs;
  public final long baseRealtimeMs;
  public final float playbackSpeed;

  public RealtimePositionSupplier(long basePositionMs, long baseRealtimeMs, float playbackSpeed) {
    this.basePositionMs = basePositionMs;
    this.baseRealtimeMs = baseRealtimeMs;
    this.playbackSpeed = playbackSpeed;
  }

  @Override
  public long get() {
    // Example: base 1000 ms, 500 ms elapsed, speed 2.0 gives 1000 + 1000 = 2000; the cast
    // truncates fractional milliseconds.
    long realtimeSinceUpdateMs =
        (long) ((SystemClock.elapsedRealtime() - baseRealtimeMs) * playbackSpeed);
    return basePositionMs + realtimeSinceUpdateMs;
  }
}
