package ir.tapsell.plus;

/**
 * Stateful reader for samples offsets in chunks.
 */
public final class SampleChunkReader {
  public final BoxReader chunkTable;
  public final BoxReader sampleTable;
  public final boolean useLongOffsets;
  public final int entryCount;

  public int remainingEntries;

  /**
   * The offset of the sample.
   */
    public long sampleOffset;
    public int samplesPerChunk;
    public int sampleIndex;
    public int nextChunkIndex;

  /**
   * Creates a sample chunk reader.
   */
    public SampleChunkReader(BoxReader chunkTable, BoxReader sampleTable, boolean useLongOffsets)
      throws MediaParseException {
    this.chunkTable = chunkTable;
    this.sampleTable = sampleTable;
    this.useLongOffsets = useLongOffsets;

    // Both entry counts are read at byte 12 of their tables.
    sampleTable.seekTo(12);
    entryCount = sampleTable.readInt();

    chunkTable.seekTo(12);
    remainingEntries = chunkTable.readInt();
    // The first run must start at 1. nextChunkIndex starts at 0, so the first advance() reads its
    // samplesPerChunk.
    Checks.checkArgument("first_chunk must be 1", chunkTable.readValue() == 1);
    sampleIndex = -1;
  }

  /**
   * Moves to the next entry.
   *
   * @return Whether there is sample to read after moving.
   */
  public boolean advance() {
    sampleIndex++;
    if (sampleIndex == entryCount) {
      return false;
    }
    // Offsets are read as 64-bit or as unsigned 32-bit, depending on useLongOffsets.
    sampleOffset = useLongOffsets ? sampleTable.readLong() : sampleTable.readUnsignedInt();
    if (sampleIndex == nextChunkIndex) {
      samplesPerChunk = chunkTable.readInt();
      // Skip 4 bytes of the chunk entry.
      chunkTable.skipBytes(4);
      remainingEntries--;
      // Stored starts are 1-based, so a value of 3 changes samplesPerChunk at index 2. With no
      // entries left this is -1, which never matches.
      nextChunkIndex = remainingEntries > 0 ? chunkTable.readInt() - 1 : -1;
    }
    return true;
  }
}
