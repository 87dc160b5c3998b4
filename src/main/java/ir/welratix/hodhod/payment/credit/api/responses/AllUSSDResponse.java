/*
 * Gson model of the code-list reply: err maps to ERROR_TYPE and data to a list of UssdCode
 * entries, read only through getters.
 */
package ir.welratix.hodhod.payment.credit.api.responses;

import ir.welratix.hodhod.payment.credit.api.enums.ERROR_TYPE;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AllUSSDResponse {
    @SerializedName("err")
    protected ERROR_TYPE err;

    @SerializedName("data")
    protected ArrayList<UssdCode> data;

    public ArrayList<UssdCode> getData() {
        return data;
    }

    public ERROR_TYPE getErr() {
        return err;
    }
}
