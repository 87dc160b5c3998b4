package ir.tapsell.plus;

import io.reactivex.Completable;

import ir.welratix.hodhod.data.source.local.UserPreferences;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Threads repository. a looks up the user's country from the IP address when subscribed;
 * ThreadsActivity subscribes to it once a week.
 */
public final class IpGeoLocationRepository {
    /** The system property that names another lookup server than iplist.cc. */
    public static final String BASE_URL_PROPERTY = "hodhod.geo.base_url";
    public final Completable a;

    public IpGeoLocationRepository(Completable ipGeoLocation) {
        this.a = ipGeoLocation;
    }

    /**
     * Stores the country code that iplist.cc (or the server BASE_URL_PROPERTY names) reports for
     * this device's address. A failed lookup keeps the stored code, so the weekly check still
     * completes.
     */
    public static void lookUpCountry(OkHttpClient client) {
        Request request = new Request.Builder().url(System.getProperty(BASE_URL_PROPERTY, "https://iplist.cc/") + "api").build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String code = new JSONObject(response.body().string()).optString("countrycode");
                if (!code.isEmpty()) {
                    UserPreferences.userCountryCode.g(UserPreferences.instance, UserPreferences.delegates[3], code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
