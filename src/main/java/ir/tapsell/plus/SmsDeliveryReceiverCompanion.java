package ir.tapsell.plus;

/** Companion object of SmsDeliveryReceiver. */
public final class SmsDeliveryReceiverCompanion {
}
