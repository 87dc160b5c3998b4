/*
 * Shared constants: a 20,000 ms purchase duration and a phone number placeholder token.
 */
package ir.welratix.hodhod.payment.credit.statics;

public class OperatorStatics {
    public static long PURCHASE_DURATION_TIME = 20 * 1000;
    public static String PHONE_NUMBER_REPLACE_STRING = "<num>";

}
