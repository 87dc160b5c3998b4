/*
 * Keeps log entries in a local database and triggers their upload to a server. init must run
 * first, because it sets the shared static context, server URL, tag, console flag and
 * ExternalDatabaseHelper that every logging call reads. The public i and e overloads fill in any
 * missing URL, tag or flag from that static state and pass everything to three private
 * four-argument methods. Each of those methods builds a JSON payload, resolves a tag, stores a
 * LogObjectModel row with status 0 and starts LoggerService if a network is connected. The one-
 * and two-argument overloads swallow any exception, while the three-argument ones let it
 * propagate.
 */
package ir.tordazo.blossom;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import ir.tordazo.blossom.model.ExternalDatabaseHelper;
import ir.tordazo.blossom.model.LogObjectModel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Logger {
    /**
     * Global tag, stored trimmed by setTag; it is used when a call's own tag is blank and the
     * console flag is on.
     */
    private static String tag;
    private static Context context;
    private static String serverUrl;
    private static boolean alaramManagerSet;
    private static final String DEFAULT_TAG = "BLOSSOM";
    private static ExternalDatabaseHelper externalDatabaseHelper;
    /**
     * Chooses how the private methods resolve a tag; every init overload sets it to true.
     */
    private static boolean isLoggedInConsole;

    public static boolean getIsLoggedInConsole() {
        return isLoggedInConsole;
    }

    public static void setIsLoggedInConsole(boolean isLoggedInConsole) {
        Logger.isLoggedInConsole = isLoggedInConsole;
    }

    public static String getTag() {
        return tag;
    }

    public static void setTag(String tag) {
        // The value is trimmed before it is stored, so a null argument throws a
        // NullPointerException here.
        Logger.tag = tag.trim();
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String serverUrl) {
        // The URL is stored trimmed, and a null argument throws a NullPointerException.
        Logger.serverUrl = serverUrl.trim();
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Logger.context = context;
    }

    public static boolean isAlaramManagerSet() {
        return alaramManagerSet;
    }

    public static void setAlaramManagerSet(boolean alaramManagerSet) {
        Logger.alaramManagerSet = alaramManagerSet;
    }

    private static AlarmManager loggerServiceAlarmManager;
    private static PendingIntent loggerServicePendingIntent;
    private static Intent loggerServiceIntent;

    /**
     * prepare context and external database
     * required for start logging
     *
     * @param context Actiovity context
     */
    public static void init(Context context) {
        // The URL is set to empty, so later i or e calls that take the stored URL fail the
        // empty-URL check, and their overloads catch the error and store nothing.
        Logger.setContext(context);
        Logger.setServerUrl("");
        Logger.setTag("");
        Logger.setIsLoggedInConsole(true);
        // Each init call replaces the database helper that any earlier call created.
        Logger.externalDatabaseHelper = new ExternalDatabaseHelper(context);
    }

    /**
     * prepare context and external database
     * required for start logging
     *
     * @param context Actiovity context
     */
    public static void init(Context context, String serverUrl) {
        Logger.setContext(context);
        Logger.setServerUrl(serverUrl);
        Logger.setTag("");
        Logger.setIsLoggedInConsole(true);
        Logger.externalDatabaseHelper = new ExternalDatabaseHelper(context);
    }

    /**
     * prepare context and external database
     * required for start logging
     *
     * @param context Actiovity context
     */
    public static void init(Context context, String serverUrl, String tag) {
        Logger.setContext(context);
        Logger.setTag(tag);
        Logger.setServerUrl(serverUrl);
        Logger.setIsLoggedInConsole(true);
        Logger.externalDatabaseHelper = new ExternalDatabaseHelper(context);
    }


    /**
     * log your json data
     * valid server URL is required;
     *
     * @param jsonObject object log
     */
    public static void i(JSONObject jsonObject) {
        // The catch hides every failure, including the empty-URL UnsupportedOperationException and
        // a NullPointerException when init was never called.
        try {
            Logger.i(jsonObject, Logger.getServerUrl(), Logger.getTag(), Logger.getIsLoggedInConsole());
        } catch (Exception e) {
        }
    }

    /**
     * log your Exeption data
     * valid server URL is required;
     *
     * @param e Exeption to log
     */
    public static void e(Exception e) {
        try {
            Logger.e(e, Logger.getServerUrl(), Logger.getTag(), Logger.getIsLoggedInConsole());
        } catch (Exception ex) {
        }
    }

    /**
     * log your Throwable data
     * valid server URL is required;
     *
     * @param throwable Throwable to log
     */
    public static void e(Throwable throwable) {
        try {
            Logger.e(throwable, Logger.getServerUrl(), Logger.getTag(), Logger.getIsLoggedInConsole());
        } catch (Exception ex) {
        }
    }

    /**
     * log your Exeption data
     * valid server URL is required;
     *
     * @param e          Exeption to log
     * @param customeTag set custom Tag for current log;
     */

    public static void e(Exception e, String customeTag) {
        try {
            Logger.e(e, Logger.getServerUrl(), customeTag, Logger.getIsLoggedInConsole());
        } catch (Exception ex) {

        }
    }

    /**
     * log your Throwable data
     * valid server URL is required;
     *
     * @param throwable  Throwable to log
     * @param customeTag set custom Tag for current log;
     */
    public static void e(Throwable throwable, String customeTag) {
        try {
            Logger.e(throwable, Logger.getServerUrl(), customeTag, Logger.getIsLoggedInConsole());
        } catch (Exception ex) {

        }
    }

    /**
     * log your json data
     * valid server URL is required;
     *
     * @param jsonObject object log
     * @param customeTag set custom Tag for current log;
     */

    public static void i(JSONObject jsonObject, String customeTag) {
        try {
            Logger.i(jsonObject, Logger.getServerUrl(), customeTag, Logger.getIsLoggedInConsole());
        } catch (Exception e) {

        }
    }

    /**
     * log your error exeption
     *
     * @param exception exception to log
     * @param serverUrl server url
     */
    public static void e(Exception exception, String serverUrl, String customeTag) {
        // This overload has no try block, so the empty-URL exception reaches the caller.
        Logger.e(exception, serverUrl, customeTag, isLoggedInConsole);
    }

    /**
     * log your info in server
     *
     * @param jsonObject json data to log
     * @param serverUrl  server url
     */
    public static void i(JSONObject jsonObject, String serverUrl, String customeTag) {
        Logger.i(jsonObject, serverUrl, customeTag, isLoggedInConsole);
    }

    /**
     * log your error exeption
     *
     * @param exp   exception to log
     * @param extra server url
     */
    private static void e(Exception exp, String extra, String customeTag, boolean isLoggedInConsole) {

        // A URL that is empty after trimming is rejected before any JSON is built or any row is
        // stored.
        if (extra.trim().isEmpty()) {
            throw new UnsupportedOperationException("server url is an empty string.");
        }

        JSONObject jsonObject = Logger.exceptionToJSON(exp);

        // With the console flag on, a blank custom tag falls back to the global tag, or to BLOSSOM
        // if that is empty; otherwise the custom tag is kept. For example, flag on, customeTag "
        // " and an empty global tag resolve to BLOSSOM.
        String tempTag = "";
        if (isLoggedInConsole) {
            if (customeTag.trim().isEmpty()) {
                if (Logger.getTag().isEmpty()) {
                    tempTag = Logger.getDefaultTag();
                } else {
                    tempTag = Logger.getTag();
                }
            } else {
                tempTag = customeTag;
            }
        }

        // With the flag off, tempTag stays empty, so the custom tag is kept unless it is exactly
        // empty, in which case BLOSSOM is used.
        if (tempTag.isEmpty()) {
            if (customeTag.isEmpty()) {
                customeTag = Logger.getDefaultTag();
            }
        } else {
            customeTag = tempTag;
        }

        // Status 0 marks the row as pending, and LoggerService selects exactly these rows with
        // "status = 0". Id 0 and the current epoch milliseconds are filled in here.
        LogObjectModel logObjectModel = new LogObjectModel();
        logObjectModel.setId(0);
        logObjectModel.setJsonObject(jsonObject.toString());
        logObjectModel.setDateTime(System.currentTimeMillis());
        logObjectModel.setStatus(0);
        logObjectModel.setServerUrl(extra.trim());
        logObjectModel.setTag(customeTag);
        externalDatabaseHelper.insertErrorLog(logObjectModel);

        // When no network is connected the service is not started, and the row simply stays stored
        // with status 0.
        if (isNetworkAvailable())
            context.startService(new Intent(context, ir.tordazo.blossom.service.LoggerService.class));
    }

    /**
     * log your error Throwable
     *
     * @param throwable throwable to log
     * @param extra     server url
     */
    private static void e(Throwable throwable, String extra, String customeTag, boolean isLoggedInConsole) {

        if (extra.trim().isEmpty()) {
            throw new UnsupportedOperationException("server url is an empty string.");
        }

        JSONObject jsonObject = Logger.throwableToJSON(throwable);

        String tempTag = "";
        if (isLoggedInConsole) {
            if (customeTag.trim().isEmpty()) {
                if (Logger.getTag().isEmpty()) {
                    tempTag = Logger.getDefaultTag();
                } else {
                    tempTag = Logger.getTag();
                }
            } else {
                tempTag = customeTag;
            }
        }

        if (tempTag.isEmpty()) {
            if (customeTag.isEmpty()) {
                customeTag = Logger.getDefaultTag();
            }
        } else {
            customeTag = tempTag;
        }

        LogObjectModel logObjectModel = new LogObjectModel();
        logObjectModel.setId(0);
        logObjectModel.setJsonObject(jsonObject.toString());
        logObjectModel.setDateTime(System.currentTimeMillis());
        logObjectModel.setStatus(0);
        logObjectModel.setServerUrl(extra.trim());
        logObjectModel.setTag(customeTag);

        // insertErrorLog reports success as a boolean, and DONE is written to logcat only when it
        // returns true.
        if (externalDatabaseHelper.insertErrorLog(logObjectModel)) {
            Log.i(Logger.DEFAULT_TAG, "DONE");
        }

        if (isNetworkAvailable())
            context.startService(new Intent(context, ir.tordazo.blossom.service.LoggerService.class));
    }

    /**
     * log your info in server
     *
     * @param jsonObject json data to log
     * @param serverUrl  server url
     */
    private static void i(JSONObject jsonObject, String serverUrl, String customeTag, boolean isLoggedInConsole) {
        if (serverUrl.trim().isEmpty()) {
            throw new UnsupportedOperationException("server url is an empty string.");
        }

        String tempTag = "";
        if (isLoggedInConsole) {
            if (customeTag.trim().isEmpty()) {
                if (Logger.getTag().isEmpty()) {
                    tempTag = Logger.getDefaultTag();
                } else {
                    tempTag = Logger.getTag();
                }
            } else {
                tempTag = customeTag;
            }
        }

        if (tempTag.isEmpty()) {
            if (customeTag.isEmpty()) {
                customeTag = Logger.getDefaultTag();
            }
        } else {
            customeTag = tempTag;
        }

        LogObjectModel logObjectModel = new LogObjectModel();
        logObjectModel.setId(0);
        logObjectModel.setJsonObject(jsonObject.toString());
        logObjectModel.setDateTime(System.currentTimeMillis());
        logObjectModel.setStatus(0);
        logObjectModel.setServerUrl(serverUrl.trim());
        logObjectModel.setTag(customeTag);

        if (externalDatabaseHelper.insertErrorLog(logObjectModel)) {
            Log.i(Logger.DEFAULT_TAG, "DONE");
        }

        if (isNetworkAvailable())
            context.startService(new Intent(context, ir.tordazo.blossom.service.LoggerService.class));
    }

    /**
     * return log objects from database
     */
    public static ArrayList<LogObjectModel> getAllLogs(String where) {
        // The where string is passed unchanged to the helper along with fixed values for the other
        // query arguments.
        return externalDatabaseHelper.getErrorLogs(where, null, 0, -1, "", "");
    }

    /**
     * drop table
     */
    public static boolean dropTable(boolean isDropAllDatabase) {
        boolean isSuccess = externalDatabaseHelper.dropTable(isDropAllDatabase);
        return isSuccess;
    }

    private static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private static JSONObject exceptionToJSON(Exception exception) {

        JSONObject jsonObject = new JSONObject();
        StringWriter errors = new StringWriter();
        exception.printStackTrace(new PrintWriter(errors));
        // Only the stack trace text is lowercased, while the message keeps the case produced by
        // toString.
        String output = errors.toString().toLowerCase();
        try {
            jsonObject.put("message", exception.toString());
            jsonObject.put("StackTrace", output);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    private static JSONObject throwableToJSON(Throwable throwable) {

        JSONObject jsonObject = new JSONObject();
        StringWriter errors = new StringWriter();
        throwable.printStackTrace(new PrintWriter(errors));
        String output = errors.toString().toLowerCase();
        try {
            jsonObject.put("message", throwable.toString());
            jsonObject.put("StackTrace", output);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * return your default Tag
     */
    public static String getDefaultTag() {
        // Always returns the constant BLOSSOM.
        return DEFAULT_TAG;
    }


}
