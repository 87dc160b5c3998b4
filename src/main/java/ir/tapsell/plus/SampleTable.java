/*
 * Holds a track's per-sample arrays: file offsets, sizes, flags and times, which the constructor
 * requires to be of equal length, plus the maximum sample size, duration and track type. The floor
 * and ceiling lookups turn a time into a sample index. They use a binary search on timesUs when
 * timesSorted is set, and otherwise a binary search over sortedIndices, which must list sample
 * indices in ascending time order. Both lookups return -1 when no sample qualifies, which includes
 * an empty table.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class SampleTable {

    public final TrackFormat sampleTimes;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;
    public final int trackType;
    public final int[] sortedIndices;
    public final boolean timesSorted;

    public SampleTable(
            TrackFormat sampleTimes,
            long[] offsets,
            int[] sizes,
            int maximumSize,
            long[] timesUs,
            int[] flags,
            int[] sortedIndices,
            boolean timesSorted,
            long durationUs,
            int trackType) {
        // sortedIndices is not checked here; it only has to match when timesSorted is false.
        Preconditions3.checkArgument(sizes.length == timesUs.length);
        Preconditions3.checkArgument(offsets.length == timesUs.length);
        Preconditions3.checkArgument(flags.length == timesUs.length);
        this.sampleTimes = sampleTimes;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.sortedIndices = sortedIndices;
        this.timesSorted = timesSorted;
        this.durationUs = durationUs;
        this.trackType = trackType;
        if (flags.length > 0) {
            // The last sample always gets bit 1 << 29 set. The array is stored, not copied, so the
            // caller's own array changes too.
            flags[flags.length - 1] |= 536870912;
        }
    }

    /**
     * Returns the sample index representing the latest sample with time smaller than or equal to
     * {@code timeUs}, if it exists.
     */
    public int getFloorSampleIndex(long timeUs) {
        if (this.timesUs.length > 0) {
            if (timesSorted) {
                return AtomTypes.binarySearchFloor(
                        this.timesUs,
                        /* value= */ timeUs,
                        /* inclusive= */ true);
            } else {
                int floorSampleIndex = -1;
                int lo = 0;
                int hi = sortedIndices.length - 1;
                while (lo <= hi) {
                    int mid = InlineHelpers.divideDifferenceAndAdd(hi, lo, 2, lo);
                    // A qualifying time moves lo up to look for a later one, so the loop ends on
                    // the last sorted position with a time at or below timeUs.
                    if (this.timesUs[sortedIndices[mid]] <= timeUs) {
                        floorSampleIndex = mid;
                        lo = mid + 1;
                    } else {
                        hi = mid - 1;
                    }
                }
                if (floorSampleIndex != -1) {
                    long latestTimeUs = this.timesUs[sortedIndices[floorSampleIndex]];
                    // On an exact match the walk goes back to the first of the equal times. For
                    // example, sorted times 10, 20, 20, 30 with timeUs 20 end the loop at position
                    // 2, step back to position 1 and return sortedIndices[1].
                    if (latestTimeUs == timeUs) {
                        while (floorSampleIndex > 0
                                && this.timesUs[sortedIndices[floorSampleIndex - 1]] == latestTimeUs) {
                            floorSampleIndex--;
                        }
                    }
                    // Maps the sorted position back to a sample index.
                    return sortedIndices[floorSampleIndex];
                }
            }
        }
        return -1;
    }

    /**
     * Returns the sample index of a sample with a time larger than or equal to {@code timeUs};
     * among several equal times the last one is chosen.
     */
    public int getCeilSampleIndex(long timeUs) {
        if (this.timesUs.length > 0) {
            if (timesSorted) {
                // Arrays.binarySearch may land on any one of several equal times, and for a time
                // it lacks it returns minus the insertion point minus one.
                int ceilSampleIndex = Arrays.binarySearch(this.timesUs, timeUs);
                if (ceilSampleIndex < 0) {
                    // The complement gives the first time above timeUs. For times 0, 10, 20,
                    // timeUs 15 gives -3, so index 2; timeUs 25 gives -4, whose complement 3
                    // equals the length, so -1.
                    return ~ceilSampleIndex < this.timesUs.length ? ~ceilSampleIndex : -1;
                }
                // Move to the last of several equal timestamps.
                while (ceilSampleIndex + 1 < this.timesUs.length && this.timesUs[ceilSampleIndex + 1] == timeUs) {
                    ceilSampleIndex = ceilSampleIndex + 1;
                }
                return ceilSampleIndex;
            } else {
                int ceilSampleIndex = -1;
                int lo = 0;
                int hi = sortedIndices.length - 1;
                while (lo <= hi) {
                    int mid = InlineHelpers.divideDifferenceAndAdd(hi, lo, 2, lo);
                    // The mirror of the floor search: a match moves hi down, so the loop ends on
                    // the first sorted position with a time at or above timeUs.
                    if (this.timesUs[sortedIndices[mid]] >= timeUs) {
                        ceilSampleIndex = mid;
                        hi = mid - 1;
                    } else {
                        lo = mid + 1;
                    }
                }
                if (ceilSampleIndex != -1) {
                    long earliestTimeUs = this.timesUs[sortedIndices[ceilSampleIndex]];
                    // On an exact match it walks forward to the last equal time. For sorted times
                    // 10, 20, 20, 30 with timeUs 20 the loop ends at position 1, moves to position
                    // 2 and returns sortedIndices[2].
                    if (earliestTimeUs == timeUs) {
                        while (ceilSampleIndex < sortedIndices.length - 1
                                && this.timesUs[sortedIndices[ceilSampleIndex + 1]] == earliestTimeUs) {
                            ceilSampleIndex++;
                        }
                    }
                    return sortedIndices[ceilSampleIndex];
                }
            }
        }
        return -1;
    }

}
