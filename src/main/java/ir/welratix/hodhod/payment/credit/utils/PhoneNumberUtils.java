/*
 * Normalizes phone numbers and checks them. cleanPhoneNumber removes separators and the 0098, 98
 * or leading 0 prefixes. isMobileNumber accepts only a ten-digit number starting with 9 after
 * standardNumber strips separators. addZeroToFirstOfNumber puts the leading zero back, and
 * ussdToCallableCode percent-encodes the hash sign of a USSD code.
 */
package ir.welratix.hodhod.payment.credit.utils;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberUtils {

    public static String addZeroToFirstOfNumber(String number) {
        // Example: "9123456789" becomes "09123456789"; non-numeric or already zero-led input is
        // returned unchanged.
        return (isNumeric(number) && !number.startsWith("0")) ? ("0").concat(number) : number;
    }

    public static String cleanPhoneNumber(String phoneNumber) {
        if (null == phoneNumber) return "";
        if (phoneNumber.isEmpty()) return "";
        // Separators are removed first. So "0098 912-345-6789" becomes "00989123456789" and then
        // "9123456789", while "+989123456789" loses its plus and is cut by the 98 branch.
        String normalized = phoneNumber
                .replaceAll("\\-", "")
                .replaceAll("\\+", "")
                .replace(" ", "")
                ;

        if (normalized.startsWith("+98"))
            return normalized.substring(3);

        else if (normalized.startsWith("0098"))
            return normalized.substring(4);

        else if (normalized.startsWith("09")) {
            return normalized.substring(1);
        } else {
            return (normalized.startsWith("98") ? normalized.substring(2) : normalized);
        }
    }

    public static boolean isMobileNumber(String phoneNumber) {
        if (null == phoneNumber) return false;
        if (phoneNumber.isEmpty()) return false;
        phoneNumber = standardNumber(phoneNumber);

        // No 0 or 98 prefix is expected here: "09123456789" has eleven characters and fails, so
        // callers pass a cleaned number.
        if (phoneNumber.length() == 10 && phoneNumber.startsWith("9")) {
            try {
                Pattern p = Pattern.compile("^[0-9]+");
                Matcher m = p.matcher(phoneNumber);

                if (m.matches()) return true;
                else return false;

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isNumeric(String number) {
        if (null == number) return false;
        if (number.isEmpty()) return false;
        for (char c : number.toCharArray())
            if (!Character.isDigit(c))
                return false;

        return true;
    }

    public static String standardNumber(String phoneNumber) {
        if (null == phoneNumber) return null;
        if (phoneNumber.isEmpty()) return "";

        return phoneNumber
                .replace("+", "")
                .replace("-", "")
                .replace("_", "")
                .replace(" ", "");
    }

    public static String ussdToCallableCode(String ussd) {
        // Uri.encode turns # into %23, e.g. "*141#" becomes "*141%23".
        return ussd.replace("#", Uri.encode("#"));
    }
}
