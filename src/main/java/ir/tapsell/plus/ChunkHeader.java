/*
 * Holds a chunk's size and byte offset, parsed as an int followed by a long from reader data that
 * the writer has just filled.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class ChunkHeader {
    public final int size;
    public final long offset;

    public ChunkHeader(int size, long offset) {
        this.size = size;
        this.offset = offset;
    }

    public static ChunkHeader read(DataWriter writer, BoxReader reader) throws IOException {
        writer.writeHeader(0, 8, reader.data);
        // Rewinds so the int and long come from the start of the data just handed to the writer.
        reader.seek(0);

        int size = reader.readInt();
        long offset = reader.readLong();

        return new ChunkHeader(size, offset);
    }
}
