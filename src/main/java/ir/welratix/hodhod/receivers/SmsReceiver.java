/*
 * Adds nothing to MessageReceiver; all its behaviour is inherited.
 */
package ir.welratix.hodhod.receivers;

public final class SmsReceiver extends MessageReceiver {
}
