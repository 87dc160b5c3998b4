/*
 * Playback timing record with end, duration and period duration in microseconds, a
 * TimestampTracker, an ended flag and a pending seek position. UNSET_TIME shares one sentinel
 * value for all three times.
 */
package ir.tapsell.plus;

public final class PlaybackClock {
    public static final PlaybackClock UNSET_TIME = new PlaybackClock(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public boolean released;
    public final long endUs;
    public final long durationUs;
    public final long periodDurationUs;
    public final TimestampTracker tracker;
    public long pendingSeek;

    public PlaybackClock(long endUs, long durationUs, long periodDurationUs) {
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.periodDurationUs = periodDurationUs;
        this.tracker = new TimestampTracker();
        // A new clock has no pending seek, shown by the same sentinel used in UNSET_TIME.
        this.pendingSeek = -9223372036854775807L;
    }

    public final long getPeriodDuration() {
        return this.periodDurationUs;
    }

    /**
     * Sets released to true. Nothing here sets it back.
     */
    public final void markEnded() {
        this.released = true;
    }

    public final void setPendingSeek(long pendingSeek) {
        this.pendingSeek = pendingSeek;
    }
}
