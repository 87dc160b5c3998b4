package ir.tapsell.plus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The network module: the HTTP client for the app's lookups. */
public final class NetworkModule {
    /** Read, connect and write each time out after 60 seconds. */
    public OkHttpClient a() {
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }
}
