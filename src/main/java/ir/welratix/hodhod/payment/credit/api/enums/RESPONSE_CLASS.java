package ir.welratix.hodhod.payment.credit.api.enums;

/**
 * Which call of IUssdService an IOnUssdResponse answer belongs to.
 */
public enum RESPONSE_CLASS {
    AUTHENTICATION_RESPONSE,
    ALL_USSD_RESPONSE,
    PACKAGE_USAGE_RESPONSE
}
