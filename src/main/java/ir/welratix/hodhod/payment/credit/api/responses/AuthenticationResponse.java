/*
 * Gson model of the authentication reply, holding the err value as ERROR_TYPE and the token string
 * read from the token key.
 */
package ir.welratix.hodhod.payment.credit.api.responses;

import ir.welratix.hodhod.payment.credit.api.enums.ERROR_TYPE;

import com.google.gson.annotations.SerializedName;

/**
 * This response received from server when user authentication completed.
 */
public class AuthenticationResponse {
    @SerializedName("err")
    protected ERROR_TYPE err;

    @SerializedName("token")
    protected String token;

    public ERROR_TYPE getErr() {
        return err;
    }

    public String getToken() {
        return token;
    }
}
