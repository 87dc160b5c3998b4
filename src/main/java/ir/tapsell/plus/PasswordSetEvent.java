package ir.tapsell.plus;

/** EventBus event: a lock password was set for the first time (posted by LockActivity). */
public final class PasswordSetEvent {
}
