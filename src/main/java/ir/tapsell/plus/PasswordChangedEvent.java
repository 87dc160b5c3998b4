package ir.tapsell.plus;

/** EventBus event: the lock password was changed (posted by LockActivity, read by SecuritySettingActivity). */
public final class PasswordChangedEvent {
}
