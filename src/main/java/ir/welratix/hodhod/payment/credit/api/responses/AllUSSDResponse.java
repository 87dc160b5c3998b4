package ir.welratix.hodhod.payment.credit.api.responses;

import ir.welratix.hodhod.payment.credit.api.enums.ERROR_TYPE;

import java.util.ArrayList;

import y3.c_2;

/**
 * Result of getAllUssdCodes. getData returns the stored list itself, so edits by callers change
 * this response.
 */
public class AllUSSDResponse {
    @c_2("err")
    protected ERROR_TYPE err;

    @c_2("data")
    protected ArrayList<UssdCode> data;

    public ArrayList<UssdCode> getData() {
        return data;
    }

    public ERROR_TYPE getErr() {
        return err;
    }
}
