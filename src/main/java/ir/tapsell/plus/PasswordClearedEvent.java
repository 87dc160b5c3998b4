package ir.tapsell.plus;

/** EventBus event: the lock password was cleared (SecuritySettingActivity then shows it as unset). */
public final class PasswordClearedEvent {
}
