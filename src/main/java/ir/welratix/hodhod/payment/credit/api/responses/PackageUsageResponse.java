package ir.welratix.hodhod.payment.credit.api.responses;

import ir.welratix.hodhod.payment.credit.api.enums.ERROR_TYPE;

import com.google.gson.annotations.SerializedName;

/**
 * This response received from server when a package usage event submitted.
 */

public class PackageUsageResponse {

    /**
     * The usage call returns only an error field, so there is no payload to read.
     */
    @SerializedName("err")
    protected ERROR_TYPE err;

    public ERROR_TYPE getErr() {
        return err;
    }

}
