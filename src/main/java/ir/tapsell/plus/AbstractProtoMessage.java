/*
 * Base for generated protocol-buffer messages. It serializes a message either to an exact-size
 * byte array or to an OutputStream through a buffered encoder. Both paths cast this to
 * ProtoMessageBase and use its getSerializedSize and writeFields, so every subclass must also be a
 * ProtoMessageBase. A static helper appends the elements of an iterable to a list and rejects
 * nulls, with separate handling for string/bytes lists, primitive lists and general collections.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class AbstractProtoMessage {
    /**
     * Transient, so Java object serialization leaves it out.
     */
    protected transient int hashCache;

    /**
     * Appends every element of iterable to list and rejects nulls. A StringBytesList source
     * requires list to be a StringBytesList as well, because of the cast below. A PrimitiveList
     * source is added in bulk. Any other source is copied element by element after the target is
     * pre-sized.
     */
    public static void addAllChecked(Iterable iterable, List list) {
        Objects.requireNonNull(iterable);
        if (iterable instanceof StringBytesList) {
            List elements = ((StringBytesList) iterable).getUnderlying();
            StringBytesList lazyList = (StringBytesList) list;
            // Size before anything is appended; it is used both to roll back and to compute the
            // reported index.
            int size = list.size();
            for (Object obj : elements) {
                if (obj == null) {
                    // Index within the source, counted from the first appended element. Example:
                    // the target held 3 items and the source is [a, b, null], so at the null the
                    // size is 5 and the index is 5 - 3 = 2. The message's capacity is the digits
                    // of 2 plus 26 characters of fixed text.
                    int index = lazyList.size() - size;
                    String message = BuilderUtils.appendBetween(new StringBuilder(String.valueOf(index).length() + 26), "Element at index ", index, " is null.");
                    // Removes from the end every element this call added, so list is back to its
                    // size before the call when the null is reported.
                    for (int size2 = lazyList.size() - 1; size2 >= size; size2--) {
                        lazyList.remove(size2);
                    }
                    ErrorLogger.reportNull(message);
                    return;
                } else if (obj instanceof ByteChunk) {
                    lazyList.addBytes();
                } else if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    ByteChunk.copyFrom(0, bArr.length, bArr);
                    lazyList.addBytes();
                } else {
                    lazyList.add((String) obj);
                }
            }
        } else if (iterable instanceof PrimitiveList) {
            list.addAll((Collection) iterable);
        } else {
            // Pre-sizing happens only when the source is a Collection with a known size; other
            // iterables let the target grow as elements arrive.
            if (iterable instanceof Collection) {
                int size3 = ((Collection) iterable).size();
                if (list instanceof ArrayList) {
                    ((ArrayList) list).ensureCapacity(list.size() + size3);
                } else if (list instanceof ProtoEmptyList) {
                    ProtoEmptyList protoList = (ProtoEmptyList) list;
                    int required = protoList.count + size3;
                    int length = protoList.elements.length;
                    // Grows only when the needed slots exceed the array length. Example: count 4
                    // plus 20 new elements needs 24. An empty array becomes Math.max(24, 10) = 24
                    // slots, and needing 7 gives 10. A non-empty array is grown by
                    // BuilderUtils.grow until it holds at least the needed slots.
                    if (required > length) {
                        if (length != 0) {
                            while (length < required) {
                                length = BuilderUtils.grow(length, 3, 2, 1, 10);
                            }
                            protoList.elements = Arrays.copyOf(protoList.elements, length);
                        } else {
                            protoList.elements = new Object[Math.max(required, 10)];
                        }
                    }
                }
            }
            // Starting size, passed to NullChecks.rejectNull when a null element is found.
            int size4 = list.size();
            // Random-access lists are walked by index so no iterator is created; all other
            // iterables use the for-each loop below.
            if ((iterable instanceof List) && (iterable instanceof RandomAccess)) {
                List list2 = (List) iterable;
                int size5 = list2.size();
                for (int i = 0; i < size5; i++) {
                    Object obj2 = list2.get(i);
                    if (obj2 == null) {
                        NullChecks.rejectNull(size4, list);
                        throw null;
                    }
                    list.add(obj2);
                }
                return;
            }
            for (Object t : iterable) {
                if (t == null) {
                    NullChecks.rejectNull(size4, list);
                    throw null;
                }
                list.add(t);
            }
        }
    }

    /**
     * Allocates exactly getSerializedSize bytes, so the subclass's size and its writeFields output
     * must match byte for byte.
     */
    public final byte[] toByteArray() {
        try {
            int n = ((ProtoMessageBase) this).getSerializedSize();
            byte[] bArr = new byte[n];
            boolean unsafeSupported = OutputEncoder.UNSAFE_SUPPORTED;
            ArrayEncoder encoder = new ArrayEncoder(bArr, n);
            ((ProtoMessageBase) this).writeFields(encoder);
            // Example: a size of 10 with writeFields writing only 8 bytes leaves spaceLeft at 2,
            // and this throws.
            if (encoder.spaceLeft() > 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            if (encoder.spaceLeft() < 0) {
                throw new IllegalStateException("Wrote more data than expected.");
            }
            return bArr;
        } catch (IOException e) {
            // An IOException is reported to ErrorLogger with the class name, and null is returned
            // instead of an array.
            String name = getClass().getName();
            ErrorLogger.report(new StringBuilder(name.length() + 72).append("Serializing ").append(name).append(" to a byte array threw an IOException (should never happen).").toString(), e);
            return null;
        }
    }

    /**
     * Subclasses compute their hash code with the help of the given schema.
     */
    public abstract int hashWith(MessageSchema schema);

    /**
     * Writes the serialized message through a StreamEncoder. Nothing here closes outputStream.
     */
    public final void writeTo(OutputStream outputStream) throws IOException {
        int n = ((ProtoMessageBase) this).getSerializedSize();
        boolean unsafeSupported = OutputEncoder.UNSAFE_SUPPORTED;
        // The buffer is the smaller of 4096 and the message size: a 100-byte message gets a
        // 100-byte buffer, and a 10000-byte message gets 4096.
        int i = 4096;
        if (4096 >= n) {
            i = n;
        }
        StreamEncoder encoder = new StreamEncoder(outputStream, i);
        ((ProtoMessageBase) this).writeFields(encoder);
        // Writes out bytes still held in the encoder's buffer; without this step the tail of a
        // message shorter than the buffer would never reach the stream.
        if (encoder.position > 0) {
            encoder.flushBuffer();
        }
    }
}
