/*
 * Abstract Runnable base holding a mutable timestamp and an enabled flag for subclasses.
 */
package ir.tapsell.plus;

public abstract class TimedTask implements Runnable {
    public long timestamp;
    public boolean enabled;

    public TimedTask(long j, boolean z) {
        this.timestamp = j;
        this.enabled = z;
    }
}
