/*
 * Retrofit declaration of three endpoints under sep/ussd, each sending the API version as query
 * parameter v. A POST exchanges the x-hd-token header for an AuthenticationResponse, a GET fetches
 * every code as an AllUSSDResponse using x-hd-req and etag headers, and a PUT reports one event
 * for one code as a PackageUsageResponse. Each method returns an unexecuted Call, so the caller
 * decides whether to run it synchronously or enqueue it.
 */
package ir.welratix.hodhod.payment.credit.api.interfaces;

import ir.welratix.hodhod.payment.credit.api.responses.AllUSSDResponse;
import ir.welratix.hodhod.payment.credit.api.responses.AuthenticationResponse;
import ir.welratix.hodhod.payment.credit.api.responses.PackageUsageResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IUssdService {
    /**
     * @param hdToken token sent in the x-hd-token header.
     * @param version Determine API version.
     * @return {@link AuthenticationResponse}
     */
    @POST("sep/ussd/users/auth/")
    Call<AuthenticationResponse> authenticate(@Header("x-hd-token") String hdToken,
                                              @Query("v") String version);

    @GET("sep/ussd/")
    Call<AllUSSDResponse> getAllUssdCodes(@Header("x-hd-req") String check,
                                          @Header("etag") String etag,
                                          @Query("v") String version);


    /**
     * Both ids go into the path, so ussdId 12 with eventId 1 targets sep/ussd/12/1.
     */
    @PUT("sep/ussd/{ussdId}/{eventId}")
    Call<PackageUsageResponse> sendUssdUsage(@Path("ussdId") Long ussdId,
                                             @Path("eventId") short eventId,
                                             @Header("x-hd-req") String requestType,
                                             @Query("v") String version);

}
