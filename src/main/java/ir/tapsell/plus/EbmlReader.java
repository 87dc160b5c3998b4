/*
 * Holds parsing state fields, a stack, a varint reader and an 8-byte scratch buffer, which
 * readBytesAsLong fills and decodes.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public long elementContentSize;
    public int elementSize;
    public ReaderOutput output;
    public int state;
    public final byte[] buffer = new byte[8];
    public final ArrayDeque masterStack = new ArrayDeque();
    public final VarintReader varintReader = new VarintReader();

    // Reads the given number of bytes as a big-endian unsigned value.
    public final long readBytesAsLong(DataWriter dataWriter, int i) throws IOException {
        dataWriter.readFully(0, i, this.buffer);
        long j = 0;
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 stops sign extension; bytes 0x01 0x02 give 258. i must not exceed
            // 8, the buffer's length.
            j = (j << 8) | (this.buffer[i2] & 255);
        }
        return j;
    }
}
