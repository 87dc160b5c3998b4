/*
 * Uploads pending log rows that Logger stored, whenever it is started. Each start reads the rows
 * with status 0 through ExternalDatabaseHelper. For each such row it builds a Retrofit client for
 * that row's base URL and enqueues one request. That request carries every row stored under the
 * same server URL, together with device fields and the app version name, and LogCallback handles
 * the reply. When no rows are pending, the service stops itself.
 */
package ir.tordazo.blossom;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.squareup.okhttp.OkHttpClient;

import ir.tordazo.blossom.api.LogCallback;
import ir.tordazo.blossom.api.LogServerAPI;
import ir.tordazo.blossom.model.ExternalDatabaseHelper;
import ir.tordazo.blossom.model.LogObjectModel;
import ir.tordazo.blossom.model.LogObjects;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class LoggerService extends Service {

    private ExternalDatabaseHelper externalDatabaseHelper;
    private final String DEFAULT_TAG = "BLOSSOM";

    public LoggerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The helper is created on the first start and reused by later starts of the same
        // instance, then closed in onDestroy.
        if (externalDatabaseHelper == null)
            externalDatabaseHelper = new ExternalDatabaseHelper(getApplicationContext());

        // Only rows still marked with status 0, as Logger writes them, are fetched here.
        ArrayList<LogObjectModel> logObjectModels = externalDatabaseHelper.getErrorLogs("status = 0", null, -1, -1, "server_url", "");
        if (!logObjectModels.isEmpty()) {

            // A single OkHttpClient with 25-second connect and read timeouts is shared by every
            // Retrofit instance built in this pass.
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(25, TimeUnit.SECONDS);
            client.setReadTimeout(25, TimeUnit.SECONDS);


            for (LogObjectModel logObjectModel : logObjectModels) {
                // A new Retrofit instance is built per row because the base URL comes from each
                // row.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(logObjectModel.getBaseUrl())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                LogServerAPI logServerAPI = retrofit.create(LogServerAPI.class);
                LogObjects logObjects = new LogObjects();
                // This where clause filters on server_url alone, so the batch holds every stored
                // row for that URL, whatever its status.
                logObjects.set(externalDatabaseHelper.getErrorLogs("server_url = \"" + logObjectModel.getServerUrl() + "\"", null, -1, -1, "", ""));

                logObjects.setAdditionalProperties("SERVER_URL", logObjectModel.getServerUrl());
                logObjects.setAdditionalProperties("SDK_INT", Build.VERSION.SDK_INT);
                logObjects.setAdditionalProperties("MANUFACTURER", Build.MANUFACTURER);
                logObjects.setAdditionalProperties("BRAND", Build.BRAND);
                logObjects.setAdditionalProperties("PRODUCT", Build.PRODUCT);
                logObjects.setAdditionalProperties("TYPE", Build.TYPE);


                // If the package lookup throws NameNotFoundException, the request is sent without
                // an APP-VERSION field.
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = pInfo.versionName;
                    logObjects.setAdditionalProperties("APP-VERSION", version);
                } catch (PackageManager.NameNotFoundException e) {
                }

                // enqueue runs asynchronously, so onStartCommand returns without waiting for any
                // response.
                logServerAPI.sendLog(logObjectModel.getEndPoint(), logObjects).enqueue(new LogCallback(getApplicationContext()));
            }
        } else {
            // With nothing pending, the service stops itself.
            stopService(new Intent(getApplicationContext(), LoggerService.class));
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        externalDatabaseHelper.close();
    }
}
