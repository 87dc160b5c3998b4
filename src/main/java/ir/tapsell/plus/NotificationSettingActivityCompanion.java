package ir.tapsell.plus;

/** Companion object of NotificationSettingActivity. */
public final class NotificationSettingActivityCompanion {
}
