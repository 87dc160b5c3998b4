package ir.tapsell.plus;

/** EventBus event: delete the thread row marked on the threads list (read by SmsThreadsFragment). */
public final class DeleteThreadEvent {
}
