package ir.welratix.hodhod.payment.credit.api.responses;

import ir.welratix.hodhod.payment.credit.api.enums.ERROR_TYPE;

import y3.c_2;

/**
 * This response received from server when a package usage event submitted.
 */

public class PackageUsageResponse {

    /**
     * The usage call returns only an error field, so there is no payload to read.
     */
    @c_2("err")
    protected ERROR_TYPE err;

    public ERROR_TYPE getErr() {
        return err;
    }

}
