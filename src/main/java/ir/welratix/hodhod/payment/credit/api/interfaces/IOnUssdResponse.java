/*
 * Callback with two outcomes: success delivers a data object plus message, response class and
 * status code; failure carries the same without data.
 */
package ir.welratix.hodhod.payment.credit.api.interfaces;

import ir.welratix.hodhod.payment.credit.api.enums.RESPONSE_CLASS;

public interface IOnUssdResponse {
    void onSuccess(Object data, String message, RESPONSE_CLASS responseClass, int statusCode);

    void onFailure(String message, RESPONSE_CLASS responseClass, int statusCode);
}
