/*
 * Subclass of StampRecordBase that only adds a mutable long timestamp.
 */
package ir.tapsell.plus;

public final class LongStampRecord extends StampRecordBase {
    public long timestamp;
}
