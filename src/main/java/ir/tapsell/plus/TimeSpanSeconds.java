package ir.tapsell.plus;

/** A span of time in seconds, as the remote config fetch interval is given. */
public final class TimeSpanSeconds {
    public long a;
}
