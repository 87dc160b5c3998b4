package ir.tapsell.plus;

/** Which screen hosts SetDefaultMessagingAppFragment. */
public enum y22 {
    HOST_WIZARD,
    HOST_NORMAL
}
