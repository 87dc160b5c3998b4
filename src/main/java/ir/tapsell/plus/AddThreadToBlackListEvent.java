package ir.tapsell.plus;

/** EventBus event: add the thread row marked on the threads list to the black list (read by SmsThreadsFragment). */
public final class AddThreadToBlackListEvent {
}
