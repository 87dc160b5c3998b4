package ir.tapsell.plus;

/** Companion object of SmsSentReceiver. */
public final class SmsSentReceiverCompanion {
}
