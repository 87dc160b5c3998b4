/*
 * Subclass of RecordBase that only adds a mutable long timestamp and an int count.
 */
package ir.tapsell.plus;

public final class LongTimestampRecord extends RecordBase {
    public long timestamp;
    public int count;
}
