package ir.welratix.hodhod.payment.credit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.payment.credit.api.enums.RESPONSE_CLASS;
import ir.welratix.hodhod.payment.credit.api.interfaces.IOnUssdResponse;
import ir.welratix.hodhod.payment.credit.api.interfaces.IUssdService;
import ir.welratix.hodhod.payment.credit.api.responses.AllUSSDResponse;
import ir.welratix.hodhod.payment.credit.api.responses.AuthenticationResponse;
import ir.welratix.hodhod.payment.credit.storage.DataStorage;
import ir.welratix.hodhod.payment.credit.storage.PaymentCreditDatabaseHandler;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.utils.StuffUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point of the payment credit module: the look the host lends to its screens, and the
 * Retrofit client of the ussd service, which fetches the USSD codes and is told of purchases.
 * The service is at BASE_URL unless the system property BASE_URL_PROPERTY names another one.
 */
public class PaymentCreditAPI {

    public static final String BASE_URL = "https://ussd.example/";
    public static final String BASE_URL_PROPERTY = "payment.credit.base_url";
    /**
     * Sent as the v query parameter of every call.
     */
    static final String API_VERSION = "1";

    private static IUssdService ussdService;
    private static String ussdServiceUrl;

    /**
     * Fonts, colours and background of the host, read by every screen of the module.
     */
    public static class MainAppInfo {
        public static Typeface font;
        public static Typeface fontBold;
        public static int themeColor;
        public static int themeSecondaryColor;
        public static int fontColor;
        public static int hodhodDrawable;
        public static String backgroundAddress;
        public static boolean isNightMode;
    }

    /**
     * Opens the module's preferences and pending-purchase store; the host's look defaults to the
     * module's primary colour with white text.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        PaymentCreditPreferences.init(appContext);
        DataStorage.init(appContext);
        if (MainAppInfo.themeColor == 0) {
            MainAppInfo.themeColor = ContextCompat.getColor(appContext, R.color.colorPrimary);
            MainAppInfo.themeSecondaryColor = MainAppInfo.themeColor;
            MainAppInfo.fontColor = Color.WHITE;
            MainAppInfo.hodhodDrawable = R.mipmap.ic_launcher;
            MainAppInfo.font = Typeface.DEFAULT;
            MainAppInfo.fontBold = Typeface.DEFAULT_BOLD;
        }
    }

    /**
     * Called by the host when it starts: readies the module and refreshes the USSD codes.
     */
    public static void updateData(Context context) {
        init(context);
        getUssds(context);
    }

    public static void getUssds(Context context) {
        getUssds(context, null, null, null);
    }

    /**
     * Fetches the USSD codes, after registering this install with the service if it has no
     * request token yet, and stores them in the stuff table. On success the success message is
     * shown and the callback runs; on failure the failure message is shown.
     */
    public static void getUssds(final Context context, final String successMessage, final String failureMessage,
                                final Handler.Callback callback) {
        init(context);
        final IOnUssdResponse onUssds = new IOnUssdResponse() {
            @Override
            public void onSuccess(Object data, String message, RESPONSE_CLASS responseClass, int statusCode) {
                // 304: the codes have not changed since the stored etag.
                if (data != null && ((AllUSSDResponse) data).getData() != null) {
                    PaymentCreditDatabaseHandler.addStuffs(context,
                            StuffUtils.getStuffsFromWebServiceObject(((AllUSSDResponse) data).getData()));
                    PaymentCreditPreferences.saveETagByOperator(null, message);
                }
                if (successMessage != null) {
                    Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show();
                }
                if (callback != null) {
                    callback.handleMessage(Message.obtain());
                }
            }

            @Override
            public void onFailure(String message, RESPONSE_CLASS responseClass, int statusCode) {
                if (statusCode == 401) {
                    PaymentCreditPreferences.unregisterUser();
                }
                if (failureMessage != null) {
                    Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (PaymentCreditPreferences.isUserRegistered()) {
            fetchUssds(onUssds);
            return;
        }
        enqueue(service().authenticate(installToken(context), API_VERSION), RESPONSE_CLASS.AUTHENTICATION_RESPONSE,
                new IOnUssdResponse() {
                    @Override
                    public void onSuccess(Object data, String message, RESPONSE_CLASS responseClass, int statusCode) {
                        String token = data == null ? null : ((AuthenticationResponse) data).getToken();
                        if (token == null || token.isEmpty()) {
                            onUssds.onFailure("no token", responseClass, statusCode);
                            return;
                        }
                        PaymentCreditPreferences.setString("x_hd_req_token", token);
                        fetchUssds(onUssds);
                    }

                    @Override
                    public void onFailure(String message, RESPONSE_CLASS responseClass, int statusCode) {
                        onUssds.onFailure(message, responseClass, statusCode);
                    }
                });
    }

    /**
     * Tells the service of a purchase event (0 started, 1 bought). An event that does not reach
     * the service is kept in DataStorage, and ConnectivityChangeReceiver sends it again.
     */
    public static void sendStuffPurchaseByEvent(final long stuffId, final short eventId) {
        enqueue(service().sendUssdUsage(stuffId, eventId, PaymentCreditPreferences.getReqToken(), API_VERSION),
                RESPONSE_CLASS.PACKAGE_USAGE_RESPONSE, new IOnUssdResponse() {
                    @Override
                    public void onSuccess(Object data, String message, RESPONSE_CLASS responseClass, int statusCode) {
                        DataStorage.removePendingDataFromDataStorage(stuffId, eventId);
                    }

                    @Override
                    public void onFailure(String message, RESPONSE_CLASS responseClass, int statusCode) {
                        DataStorage.addPendingRequest(stuffId, eventId, System.currentTimeMillis());
                    }
                });
    }

    private static void fetchUssds(IOnUssdResponse onUssds) {
        enqueue(service().getAllUssdCodes(PaymentCreditPreferences.getReqToken(),
                PaymentCreditPreferences.getETagByOperator(null), API_VERSION), RESPONSE_CLASS.ALL_USSD_RESPONSE, onUssds);
    }

    /**
     * Hands a 2xx or 304 answer to onSuccess with its body and etag header, anything else to
     * onFailure.
     */
    private static <T> void enqueue(Call<T> call, final RESPONSE_CLASS responseClass, final IOnUssdResponse listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() || response.code() == 304) {
                    listener.onSuccess(response.body(), response.headers().get("etag"), responseClass, response.code());
                } else {
                    listener.onFailure(response.message(), responseClass, response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onFailure(t.getMessage(), responseClass, 0);
            }
        });
    }

    private static IUssdService service() {
        String url = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        if (ussdService == null || !url.equals(ussdServiceUrl)) {
            // Answers are handed on on the main thread, as Retrofit does on Android.
            ussdService = new Retrofit.Builder().baseUrl(url).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(IUssdService.class);
            ussdServiceUrl = url;
        }
        return ussdService;
    }

    /**
     * The x-hd-token of the authentication call: this install's ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    private static String installToken(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
