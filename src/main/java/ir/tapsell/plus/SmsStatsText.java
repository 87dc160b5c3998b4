package ir.tapsell.plus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Text helpers of the SMS stats: the unit of a count type, and the balance in a bank message. */
public final class SmsStatsText {
    private static final Pattern BALANCE = Pattern.compile("(?:مانده|موجودی)\\D*?(\\d[\\d,٬،]*)",
            Pattern.UNICODE_CHARACTER_CLASS);

    /**
     * The balance a bank message reports, the number after مانده or موجودی (digits in any script,
     * thousands separators skipped); 0 when there is none.
     */
    public static int k(String text) {
        Matcher matcher = BALANCE.matcher(text == null ? "" : text);
        if (!matcher.find()) {
            return 0;
        }
        long amount = 0;
        for (char c : matcher.group(1).toCharArray()) {
            if (Character.isDigit(c)) {
                amount = Math.min(amount * 10 + Character.digit(c, 10), Integer.MAX_VALUE);
            }
        }
        return (int) amount;
    }

    /** The unit counted under countType: 1 messages, 2 words, 3 letters. */
    public static String o(int countType) {
        switch (countType) {
            case 1:
                return "messages";
            case 2:
                return "words";
            case 3:
                return "letters";
            default:
                return "";
        }
    }
}
