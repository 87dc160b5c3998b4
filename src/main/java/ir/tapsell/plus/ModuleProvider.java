/*
 * Builds a value on each get call, chosen by providerId: 0 gives a new AppModule, 1 a new Retrofit
 * instance, 2 a new EventBatcher over EventSources.current, 3 a new CoroutineScope2, and any other
 * id a new PlaceholderHolder. Nothing is cached here, so repeated calls yield separate objects.
 */
package ir.tapsell.plus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ModuleProvider implements ValueProvider {

    public final int providerId;

    public ModuleProvider(int id) {
        this.providerId = id;
    }

    @Override
    public final Object get() {
        OkHttpClient client;
        switch (this.providerId) {
            case 3: {
                return new CoroutineScope2();
            }
            case 0: {

                return new AppModule();
            }
            case 1: {
                // Logging is set to NONE, so the interceptor records no traffic; read, connect and
                // write timeouts are each 60 seconds.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(level);
                client = builder.addInterceptor(interceptor)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
                // Responses are converted with Gson, and relative request paths resolve against
                // the iplist.cc base URL.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://iplist.cc")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                if(retrofit != null) {
                    return retrofit;
                }
                ProvisionChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
                return null;
            }
            case 2: {
                EventSource source = EventSources.current;
                // When EventSources.current is null, ProvisionChecks.reportNull is called and, if
                // it returns, get returns null.
                if(source != null) {
                    return new EventBatcher(source);
                }
                ProvisionChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
                return null;
            }
            default: {
                return new PlaceholderHolder();
            }
        }
    }

    /**
     * Only the id is kept, so this provider acts the same as one built with the single-argument
     * constructor.
     */
    public ModuleProvider(Object owner, int id) {
        this.providerId = id;
    }
}
