package ir.tapsell.plus;

/**
 * Sender tests of SpamFilter.
 */
public abstract class SenderUtils {
    /**
     * The number form used for the black/white lists and the sender tables; null becomes "".
     */
    public static String normalize(String sender) {
        return sender == null ? "" : bv2.e(sender);
    }

    /**
     * True for a personal mobile number: ten digits starting with 9 once normalized.
     */
    public static boolean isKnownNumber(String sender) {
        String number = normalize(sender);
        return number.length() == 10 && number.startsWith("9") && number.matches("\\d+");
    }

    /**
     * True for a service line: digits only (a leading + allowed) that are not a mobile number.
     */
    public static boolean isShortCode(String sender) {
        return sender != null && normalize(sender).matches("\\+?\\d+") && !isKnownNumber(sender);
    }
}
