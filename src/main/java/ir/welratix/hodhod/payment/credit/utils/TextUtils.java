/*
 * Converts ASCII digits to Persian digits, and formats longs with thousands separators.
 */
package ir.welratix.hodhod.payment.credit.utils;

import java.util.Locale;

public class TextUtils {

    public static String toPersianDigits(String number)
    {
        if (null == number) return null;
        // Each replacement is independent because Persian digits are not ASCII digits, e.g. "1402"
        // becomes "۱۴۰۲". A null input returns null.
        if (number.contains("0")) number = number.replace("0", "۰");
        if (number.contains("1")) number = number.replace("1", "۱");
        if (number.contains("2")) number = number.replace("2", "۲");
        if (number.contains("3")) number = number.replace("3", "۳");
        if (number.contains("4")) number = number.replace("4", "۴");
        if (number.contains("5")) number = number.replace("5", "۵");
        if (number.contains("6")) number = number.replace("6", "۶");
        if (number.contains("7")) number = number.replace("7", "۷");
        if (number.contains("8")) number = number.replace("8", "۸");
        if (number.contains("9")) number = number.replace("9", "۹");
        return number;
    }

    public static String getCurrencyFormattedNumber(long number)
    {
        // Locale.US fixes the separator as a comma and keeps ASCII digits whatever the device
        // locale, e.g. 1500000 gives "1,500,000".
        return String.format(Locale.US, "%,d", number);
    }
}
