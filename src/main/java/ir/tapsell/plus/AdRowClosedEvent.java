package ir.tapsell.plus;

/** EventBus event: the ad row of the threads list was closed (read by SmsThreadsFragment). */
public final class AdRowClosedEvent {
}
