package ir.welratix.hodhod.payment.credit.api.enums;

/**
 * Error code that the ussd service puts in the "err" field of its responses. Gson maps a code
 * only to a constant of the same name and leaves any other code null, and no code is known here,
 * so PaymentCreditAPI judges a response by its HTTP status.
 */
public enum ERROR_TYPE {
}
