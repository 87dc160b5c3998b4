package ir.tapsell.plus;

/** Elapsed-time stat: b = time spent on messages in ms, c = date of the oldest message counted. */
public final class ElapsedTimeStat extends BaseContainer {
    public long b;
    public long c;
}
