/*
 * Immutable value holding a timestamp, two sets of timeline, index, DRM init and position, and a
 * duration. equals and hashCode use the same ten fields, so equal snapshots always hash alike.
 */
package ir.tapsell.plus;

import java.util.Objects;

public final class PlaybackSnapshot {
    public final long timestamp;
    public final Timeline2 timeline;
    public final int index;
    public final DrmInit drmInit;
    public final long position;
    public final Timeline2 currentTimeline;
    public final int currentIndex;
    public final DrmInit currentDrmInit;
    public final long currentPosition;
    public final long duration;

    /**
     * Stores every reference as given, with no copying or validation.
     */
    public PlaybackSnapshot(long timestamp, Timeline2 timeline, int index, DrmInit drmInit, long position, Timeline2 currentTimeline, int currentIndex, DrmInit currentDrmInit, long currentPosition, long duration) {
        this.timestamp = timestamp;
        this.timeline = timeline;
        this.index = index;
        this.drmInit = drmInit;
        this.position = position;
        this.currentTimeline = currentTimeline;
        this.currentIndex = currentIndex;
        this.currentDrmInit = currentDrmInit;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match instead of instanceof; because the class is final, the two give the
        // same answer.
        if (obj == null || PlaybackSnapshot.class != obj.getClass()) {
            return false;
        }
        PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) obj;
        // Primitives are compared first as a cheap early exit. timeline is dereferenced directly,
        // so it must be non-null on the receiver, while currentTimeline and both DRM inits may be
        // null on either side.
        return this.timestamp == playbackSnapshot.timestamp && this.index == playbackSnapshot.index && this.position == playbackSnapshot.position && this.currentIndex == playbackSnapshot.currentIndex && this.currentPosition == playbackSnapshot.currentPosition && this.duration == playbackSnapshot.duration && this.timeline.equals(playbackSnapshot.timeline) && Objects.equals(this.drmInit, playbackSnapshot.drmInit) && Objects.equals(this.currentTimeline, playbackSnapshot.currentTimeline) && Objects.equals(this.currentDrmInit, playbackSnapshot.currentDrmInit);
    }

    @Override
    public final int hashCode() {
        // Boxes each primitive so Objects.hash can mix all ten fields in constructor order.
        return Objects.hash(Long.valueOf(this.timestamp), this.timeline, Integer.valueOf(this.index), this.drmInit, Long.valueOf(this.position), this.currentTimeline, Integer.valueOf(this.currentIndex), this.currentDrmInit, Long.valueOf(this.currentPosition), Long.valueOf(this.duration));
    }
}
