/*
 * Keeps only the ASCII digits of a string: "*141*12#" gives "14112".
 */
package ir.welratix.hodhod.payment.credit.utils;

public class StringUtils {

    public static String extractNumber(String string) {
        return string.replaceAll("[^0-9]", "");
    }

}
