/*
 * Reads variable-length integers whose length is marked by the highest set bit of the first byte.
 * Bit 0x80 means one byte, 0x40 two, and so on down to 0x01 for eight. readVarint pulls bytes from
 * a DataWriter into the 8-byte buffer, and decodeVarint folds them big-endian into a long. state
 * records that the first byte has been read, so a call that fails while reading the rest resumes
 * without rereading it.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class VarintReader {
    public static final long[] lengthMasks = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] buffer;
    public int state;
    public int varintLength;

    public VarintReader() {
        this.buffer = new byte[8];
    }

    /**
     * For example, bytes 0x41 0x23 with length 2 and removeLengthMask true: 0x41 & ~0x40 = 0x01,
     * then (0x01 << 8) | 0x23 = 0x123, which is 291. Without removal the result is 0x4123.
     */
    public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
        long value = (long) bytes[0] & 0xFFL;
        if (removeLengthMask) {
            value &= ~lengthMasks[length - 1];
        }
        for (int index = 1; index < length; index++) {
            value = value << 8 | (long) bytes[index] & 0xFFL;
        }
        return value;
    }

    public long readVarint(DataWriter input, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength) throws IOException {
        if (this.state == 0) {
            // Returns -1 when readFully returns false for the first byte; state stays 0.
            if (!input.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = this.buffer[0] & 0xFF;
            int length = -1;
            for (int index = 0; index < 8; index++) {
                if ((lengthMasks[index] & firstByte) != 0L) {
                    length = index + 1;
                    break;
                }
            }
            this.varintLength = length;
            // A zero first byte carries no length bit. It is reported and thrown as an
            // IOException, with state left at 0.
            if (length == -1) {
                Logger3.reportError("No valid varint length mask found");
                throw new IOException("No valid varint length mask found");
            }
            this.state = 1;
        }
        // Lengths above maximumLength return -2 and reset state, so the next call starts with a
        // fresh first byte.
        if (this.varintLength > maximumLength) {
            this.state = 0;
            return -2L;
        }
        if (this.varintLength != 1) {
            // A one-byte varint needs no further read. Longer ones ask input for the remaining
            // varintLength - 1 bytes into buffer.
            input.readRemaining(1, this.varintLength - 1, this.buffer);
        }
        this.state = 0;
        return VarintReader.decodeVarint(this.buffer, this.varintLength, removeLengthMask);
    }

    /**
     * Restores a reader mid-read. State 1 with a known varintLength makes the next readVarint skip
     * the first-byte read and use buffer as given.
     */
    public VarintReader(byte[] buffer, int state, int varintLength) {
        this.buffer = buffer;
        this.state = state;
        this.varintLength = varintLength;
    }
}
