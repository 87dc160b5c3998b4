package ir.tapsell.plus;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import ir.welratix.hodhod.FontInitializer;

/** Merged statics: the app's analytics event logger, RxJava's subscribe failure, string joins. */
public final class j3 {
    /** Logs the event to analytics and writes its parameters to the log under tag. */
    public static void y(FontInitializer companion, String event, Bundle params, String tag) {
        FirebaseAnalytics.getInstance(companion.getApplication()).a(params, event);
        Log.d(tag, params.toString());
    }

    /** What RxJava's subscribe does with an error it can't pass out: the result is to be thrown. */
    public static NullPointerException e(Throwable fatalCheck, Throwable reported, String message, Throwable cause) {
        Exceptions.throwIfFatal(fatalCheck);
        RxJavaPlugins.onError(reported);
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }

    public static String i(String first, String second) {
        return first + second;
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static String D(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder q(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder r(String start, String next) {
        return new StringBuilder().append(start).append(next);
    }

    public static String o(StringBuilder builder, String next, String last) {
        return builder.append(next).append(last).toString();
    }
}
