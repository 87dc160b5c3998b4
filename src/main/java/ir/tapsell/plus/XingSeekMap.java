package ir.tapsell.plus;

/**
 * Seek map built from a 100-entry table. Each entry is a byte position scaled to 0..256 of
 * dataSize, and entry i belongs to i percent of durationUs. A null table makes the stream
 * unseekable.
 */
public final class XingSeekMap
        implements Convertible {

    public final long startOffset;
    public final int headerSize;
    public final long durationUs;
    public final int bytesPerFrame;
    public final long dataSize;
    public final long[] seekTable;
    public final long endPosition;


    public XingSeekMap(
            long startOffset,
            int headerSize,
            long durationUs,
            int bytesPerFrame,
            long dataSize,
            long[] seekTable) {
        this.startOffset = startOffset;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.bytesPerFrame = bytesPerFrame;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // -1 marks an unknown size or position
        endPosition = dataSize != -1L ? (startOffset + dataSize) : -1L;
    }

    @Override
    public long convert(long timeUs) {
        if (isSeekable()) {
            long dataTimeUs = timeUs - startOffset;

            if (dataTimeUs > headerSize) {

                double scaledPosition = (dataTimeUs * (double) 256) / dataSize;

                int prevSeekPointIndex = Util.binarySearchFloor(seekTable, (long) scaledPosition, true);
                long prevSeekTimeUs = (prevSeekPointIndex * durationUs) / 100;

                long prevSeekPosition = seekTable[prevSeekPointIndex];
                long nextSeekTimeUs = ((prevSeekPointIndex + 1) * durationUs) / 100;
                long nextSeekPosition =
                        (prevSeekPointIndex == 99) ? 256 : seekTable[prevSeekPointIndex + 1];

                double seekFraction;
                if (prevSeekPosition == nextSeekPosition) {
                    seekFraction = 0;
                } else {
                    seekFraction = (scaledPosition - prevSeekPosition) / (nextSeekPosition - prevSeekPosition);
                }

                return Math.round(seekFraction * (nextSeekTimeUs - prevSeekTimeUs)) + prevSeekTimeUs;
            }
        }
        return 0;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Without a table, the only seek point is the first byte after the header.
        if (!isSeekable()) {
            SeekPoint startPoint = new SeekPoint(0, startOffset + headerSize);
            return new SeekPoints(startPoint, startPoint);
        }

        // Example: durationUs 10,000,000 and timeUs 2,550,000 give percent 25.5, so the offset
        // lies halfway between seekTable[25] and seekTable[26].
        timeUs = Math.max(0L, Math.min(timeUs, durationUs));
        double percent = (timeUs * 100d) / durationUs;
        double offsetPercent;
        if (percent <= 0) {
            offsetPercent = 0;
        } else if (percent >= 100) {
            offsetPercent = 256;
        } else {
            int seekTableIndex = (int) percent;

            double seekTableValuePrev = seekTable[seekTableIndex];
            double seekTableValueNext = (seekTableIndex == 99) ? 256 : seekTable[seekTableIndex + 1];

            double interpolationFactor = percent - seekTableIndex;
            offsetPercent = seekTableValuePrev
                    + (interpolationFactor * (seekTableValueNext - seekTableValuePrev));
        }
        // With offsetPercent 64 and dataSize 1,000,000 the offset is 250,000. It is then kept
        // within [headerSize, dataSize - 1].
        long positionOffset = Math.round((offsetPercent / 256) * dataSize);
        // Ensure returned seek points are within the data stream.
        positionOffset = Math.min(positionOffset, dataSize - 1);
        positionOffset =
                Math.max(positionOffset, headerSize);

        SeekPoint seekPoint = new SeekPoint(timeUs, startOffset + positionOffset);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public long getLongValue() {
        return endPosition;
    }

    @Override
    public int getIntValue() {
        return bytesPerFrame;
    }

    @Override
    public boolean isLive() {
        return false;
    }
}
