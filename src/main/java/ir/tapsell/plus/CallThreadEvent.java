package ir.tapsell.plus;

/** EventBus event: call the address of a thread row (read by SmsThreadsFragment). */
public final class CallThreadEvent {
    /** The address to call. */
    public String a;
}
