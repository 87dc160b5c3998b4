/*
 * Encodes protocol buffer wire-format values into a fixed byte buffer and passes the buffer to the
 * wrapped OutputStream when it fills. A tag is fieldNumber shifted left by 3, combined with the
 * wire type. Writers make room first, through requireSpace, a flush or writeRawBytes, because the
 * writeVarint and writeFixed helpers store bytes without any space check. position counts the
 * buffered bytes; flushBuffer writes them out and resets position to 0, and bytes still in the
 * buffer reach the stream only when it runs.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ProtoOutputStream extends AbstractProtoWriter {
	public static final Logger LOGGER = Logger.getLogger(ProtoOutputStream.class.getName());
	/**
	 * Selects which byte-store path the varint writers use; both paths produce the same bytes.
	 */
	public static final boolean UNSAFE_WRITES = UnsafeUtil.SUPPORTS_ARRAY_WRITES;

	public final byte[] buffer;
	public final int limit;
	public final OutputStream out;
	public int position;
	public OutputSink sink;

	public ProtoOutputStream(OutputStream out, final int bufferSize) {
		// A negative size ends construction with an exception.
		if (bufferSize < 0) {
			Intrinsics.fail("bufferSize must be >= 0");
			throw null;
		}
		// At least 20 bytes, so the largest single reservation, 20 bytes for a tag plus a 64-bit
		// varint, always fits after a flush.
		this.buffer = new byte[Math.max(bufferSize, 20)];
		this.limit = buffer.length;

		if (out == null) {
			ErrorLogger.reportNull("out");
			throw null;
		}
		this.out = out;
	}

	/**
	 * Size of a length-prefixed string. Ill-formed UTF-16 falls back to the length from
	 * String.getBytes, which matches what writeStringNoTag writes in that case.
	 */
	public static int computeStringSize(String paramString) {
		int dataLength;

		try {
			dataLength = Utf8.encodedLength(paramString);
		} catch (UnpairedSurrogateException invalidUtf8Exception) {
			dataLength = paramString.getBytes(Charsets.UTF_8).length;
		}

		int varintSize = computeVarintSize32(dataLength);
		return varintSize + dataLength;
	}

	public static int computeVarintSize32(int value) {
		// Each varint byte carries 7 bits, and multiplying by 9 then shifting right by 6
		// approximates dividing the bit count by 7, rounded up. Example: 300 has 23 leading zeros,
		// so (352 - 207) >>> 6 = 2 bytes; 0 is ORed to 1 and gives 1 byte; any negative value
		// gives 5.
		return (352 - Integer.numberOfLeadingZeros(value | 1) * 9) >>> 6;
	}

	public static int computeVarintSize64(long value) {
		// The same formula for 64 bits: 0 gives (640 - 576) >>> 6 = 1, and a negative value gives
		// 10.
		return (int) ((640 - Long.numberOfLeadingZeros(value) * 9) >>> 6);
	}

	public final void flushBuffer() throws IOException {
		int i = position;
		out.write(buffer, 0, i);
		position = 0;
	}

	/**
	 * Flushes instead of growing the buffer, so count must never exceed limit.
	 */
	public final void requireSpace(int count) throws IOException {
		if (limit - position < count)
			flushBuffer();
	}

	/**
	 * Stores the low byte first with no space check; callers reserve 4 bytes first, and
	 * writeFixed64LE likewise needs 8.
	 */
	public final void writeFixed32LE(int value) {
		int pos = position;
		buffer[pos] = (byte) (value);
		buffer[pos + 1] = (byte) (value >> 8);
		buffer[pos + 2] = (byte) (value >> 16);
		buffer[pos + 3] = (byte) (value >> 24);
		position = pos + 4;
	}

	public final void writeFixed64LE(long value) {
		int pos = position;
		buffer[pos] = (byte) (value);
		buffer[pos + 1] = (byte) (value >> 8);
		buffer[pos + 2] = (byte) (value >> 16);
		buffer[pos + 3] = (byte) (value >> 24);
		buffer[pos + 4] = (byte) (value >> 32);
		buffer[pos + 5] = (byte) (value >> 40);
		buffer[pos + 6] = (byte) (value >> 48);
		buffer[pos + 7] = (byte) (value >> 56);
		position = pos + 8;
	}

	public final void writeVarint32(int value) {
		if (ProtoOutputStream.UNSAFE_WRITES) {
			while (true) {
				// Emits 7 bits per byte and sets the high bit on every byte but the last. The
				// unsigned shift lets a negative value end after 5 bytes.
				if ((value & ~0x7f) == 0) {
					int pos = position;
					position = pos + 1;
					UnsafeUtil.MEMORY.putByte(buffer, UnsafeUtil.BYTE_ARRAY_OFFSET + pos, (byte) value);
					return;
				} else {
					int pos = position;
					position = pos + 1;
					UnsafeUtil.MEMORY.putByte(buffer, UnsafeUtil.BYTE_ARRAY_OFFSET + pos, (byte) ((value & 0x7F) | 0x80));
					value >>>= 7;
				}
			}
		} else {
			while (true) {
				if ((value & ~0x7f) == 0) {
					int pos = position;
					position = pos + 1;
					buffer[pos] = (byte) value;
					return;
				} else {
					int pos = this.position;
					this.position = pos + 1;
					this.buffer[pos] = (byte) ((value & 0x7F) | 0x80);
					value >>>= 7;
				}
			}
		}
	}

	public final void writeVarint64(long value) {
		if (ProtoOutputStream.UNSAFE_WRITES) {

			while (true) {
				// Same scheme as writeVarint32; a negative value takes 10 bytes.
				if ((value & ~0x7fL) == 0) {
					int pos = position;
					position = pos + 1;
					UnsafeUtil.MEMORY.putByte(buffer, UnsafeUtil.BYTE_ARRAY_OFFSET + pos, (byte) value);
					return;
				} else {
					int pos = position;
					position = pos + 1;
					UnsafeUtil.MEMORY.putByte(buffer, UnsafeUtil.BYTE_ARRAY_OFFSET + pos, (byte) (((int) value & 0x7F) | 0x80));
					value >>>= 7;
				}
			}
		} else {

			while (true) {
				if ((value & ~0x7FL) == 0) {
					int pos = position;
					position = pos + 1;
					buffer[pos] = (byte) value;
					return;
				} else {
					int pos = position;
					position = pos + 1;
					buffer[pos] = (byte) (((int) value & 0x7F) | 0x80);
					value >>>= 7;
				}
			}
		}
	}


	public final void writeMessage(int fieldNumber, MessageLite value) throws IOException {
		// Wire type 2 marks a length-delimited field, so the message bytes follow their length.
		writeUInt32NoTag((fieldNumber << 3) | 2/*wireType*/);
		writeMessageNoTag(value);
	}

	public final void writeMessageNoTag(MessageLite value) throws IOException {
		writeUInt32NoTag(value.size());
		writeRawBytes(value.size(), value.bytes);
	}

	public final void writeFixed32(int fieldNumber, int value) throws IOException {
		requireSpace(10 + 4);
		writeVarint32((fieldNumber << 3) | 5/*wireType*/);
		writeFixed32LE(value);
	}

	public final void writeFixed32NoTag(int value) throws IOException {
		requireSpace(4);
		writeFixed32LE(value);
	}

	public final void writeFixed64(int fieldNumber, long value) throws IOException {
		requireSpace(10 + 8);
		writeVarint32((fieldNumber << 3) | 1/*wireType*/);
		writeFixed64LE(value);
	}

	public final void writeFixed64NoTag(long value) throws IOException {
		requireSpace(8);
		writeFixed64LE(value);
	}

	public final void writeInt32(int fieldNumber, int value) throws IOException {
		// A negative int is written as a sign-extended 64-bit varint of 10 bytes, which is why 10
		// bytes are reserved after the tag.
		requireSpace(10 + 10);
		writeVarint32((fieldNumber << 3));
		if (value >= 0)
			writeVarint32(value);
		else
			writeVarint64(value);
	}

	public final void writeInt32NoTag(final int value) throws IOException {
		if (value >= 0)
			writeUInt32NoTag(value);
		else
			writeUInt64NoTag(value);
	}



	public final void writeStringNoTag(String input) throws IOException {
		UnpairedSurrogateException failure;
		try {
			// Each UTF-16 unit encodes to at most 3 UTF-8 bytes, so maxLength is an upper bound on
			// the encoded size.
			int maxLength = input.length() * 3;
			int maxLengthVarIntSize = computeVarintSize32(maxLength);
			if (maxLengthVarIntSize + maxLength > limit) {
				// The string may not fit into the buffer: encode it into its own array first.
				byte[] encoded = new byte[maxLength];
				int actualLength = Utf8.encode(input, encoded, 0, maxLength);
				writeUInt32NoTag(actualLength);
				writeRawBytes(actualLength, encoded);
				return;
			}
			// Flushing here leaves room for the worst case, so the encoders below stay inside the
			// buffer.
			if (maxLengthVarIntSize + maxLength > limit - position) {
				flushBuffer();
			}
			int minLengthVarIntSize = computeVarintSize32(input.length());
			int oldPosition = position;
			try {
				// If the length prefix has the same size for the shortest and the longest possible
				// encoding, the string is encoded first and the prefix is filled in afterwards.
				// Example: 10 chars give a bound of 30, and both prefixes take 1 byte; 50 chars
				// give 150, which needs 2 bytes against 1, so the exact length is computed first.
				if (minLengthVarIntSize == maxLengthVarIntSize) {
					// Save the current position and increment past the length field.  We'll come back
					// and write the length field after the encoding is complete.
					position = oldPosition + minLengthVarIntSize;
					int newPosition = Utf8.encode(input, this.buffer, position, limit - position);
					// Write the length field back to the buffer.
					position = oldPosition;
					int length = newPosition - oldPosition - minLengthVarIntSize;
					writeVarint32(length);
					position = newPosition;
				} else {
					// Calculate and write the encoded length.
					int length = Utf8.encodedLength(input);
					writeVarint32(length);
					// Write the string and advance the position.
					position = Utf8.encode(input, this.buffer, position, length);
				}
				return;
			} catch (UnpairedSurrogateException e) {
				// Roll back the change before falling back to the plain encoding below.
				position = oldPosition;
				failure = e;
			} catch (ArrayIndexOutOfBoundsException e) {
				throw new OutOfSpaceException(e);
			}
		} catch (UnpairedSurrogateException e) {
			failure = e;
		}
		// Reached only after an unpaired surrogate; the string is then written through
		// String.getBytes instead.
		Level level = Level.WARNING;
		Logger logger = LOGGER;
		//noinspection LoggingSimilarMessage
		logger.logp(
						/* level= */ level,
						/* sourceClass= */ "com.google.protobuf.CodedOutputStream",
						/* sourceMethod= */ "inefficientWriteStringNoTag",
						/* msg= */ "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!",
						/* thrown= */ failure);
		// Handle the failure to compute the encoded length directly; just encode the String.
		byte[] bytes = input.getBytes(Charsets.UTF_8);
		try {
			int length = bytes.length;
			writeUInt32NoTag(length);
			writeRawBytes(length, bytes);
		} catch (IndexOutOfBoundsException e2) {
			throw new OutOfSpaceException(e2);
		}
	}

	public final void writeTag(int fieldNumber, int wireType) throws IOException {
		writeUInt32NoTag((fieldNumber << 3) | wireType);
	}

	public final void writeUInt32(int fieldNumber, int value) throws IOException {
		requireSpace(10 + 10);
		writeVarint32((fieldNumber << 3));
		writeVarint32(value);
	}

	public final void writeUInt32NoTag(final int value) throws IOException {
		requireSpace(5);
		writeVarint32(value);
	}

	public final void writeUInt64(int fieldNumber, long value) throws IOException {
		requireSpace(10 + 10);
		writeVarint32((fieldNumber << 3));
		writeVarint64(value);
	}

	public final void writeUInt64NoTag(long value) throws IOException {
		requireSpace(10);
		writeVarint64(value);
	}


	public final void writeRawBytes(int length, byte[] bytes) throws IOException {
		// Example with limit 20 and position 15: a 4 byte array is copied in; a 30 byte array
		// fills 5 bytes, flushes, and sends the other 25 straight to the stream because 25 exceeds
		// limit; a 12 byte array fills 5, flushes, and buffers the other 7.
		int free = limit - position;
		if (free >= length) {
			System.arraycopy(bytes, 0, buffer, position, length);
			position += length;

		} else {
			// Write extremely large byte arrays, spanning multiple chunks, directly to the
			// OutputStream.
			// 1. Fill the current buffer completely.
			System.arraycopy(bytes, 0, buffer, position, free);
			position = limit;
			flushBuffer();

			// Now we have filled and flushed the buffer, and therefore we have a large byte array
			// remaining to write. If it is less than the buffer limit (like a flushBuffer operation,
			// we write it to the buffer, else we write to OutputStream
			int remainingDataSize = length - free;
			if (remainingDataSize <= limit) {
				System.arraycopy(bytes, free, buffer, 0, remainingDataSize);
				position = remainingDataSize;
			} else {
				out.write(bytes, free, remainingDataSize);
			}
		}
	}

}
