package ir.tapsell.plus;

/** Telephony details of the device; ConversationsActivity declares a field of it but reads none. */
public final class TelephonyInfo {
}
