/*
 * After logging, the handler sorts a crash into one of three outcomes by matching the lower-cased
 * stack trace against the application's critical lists. A match in the activity, adapter or
 * fragment list hands the crash to the previous handler, and a service match ends the process. Any
 * other crash restarts into the threads screen with an isCrashed extra, unless the previous crash
 * time is within 3.5 seconds; in that case the previous handler gets it. The "lastCrashTime" value
 * read from gd6.j at the start drives that timing check.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Installed as an uncaught-exception handler. It keeps a crash log in gd6, then either
 * relaunches the threads screen, exits, or passes the crash to the application's previous default
 * handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Supplies the application context for the restart and the previous default handler that
     * crashes fall back to.
     */
    public final HodHodApplication app;

    public CrashHandler(HodHodApplication app) {
        this.app = app;
    }

    // Each check below reports whether the lower-cased stack trace mentions an entry of the given list.
    public static boolean isActivityCrash(Throwable ex) {
        // The trace and each list entry are lower-cased with the default locale before the
        // substring test, and an empty list gives false.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        String stacktrace = sw.toString();

        // Each getClass call on its own only throws NullPointerException for a null value.
        stacktrace.getClass();
        Locale locale = Locale.getDefault();
        locale.getClass();
        String lowerTrace = stacktrace.toLowerCase(locale);
        lowerTrace.getClass();
        for (String criticalActivity : HodHodApplication.CRITICAL_ACTIVITY_LIST) {
            String entry = criticalActivity;
            Locale entryLocale = Locale.getDefault();
            entryLocale.getClass();
            String lowerCase = entry.toLowerCase(entryLocale);
            lowerCase.getClass();
            if (StringsKt.contains(lowerTrace, lowerCase, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching as isActivityCrash, over CRITICAL_ADAPTER_LIST.
     */
    public static boolean isAdapterCrash(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        String stacktrace = sw.toString();

        stacktrace.getClass();
        Locale locale = Locale.getDefault();
        locale.getClass();
        String lowerTrace = stacktrace.toLowerCase(locale);
        lowerTrace.getClass();
        for (String criticalActivity : HodHodApplication.CRITICAL_ADAPTER_LIST) {
            String entry = criticalActivity;
            Locale entryLocale = Locale.getDefault();
            entryLocale.getClass();
            String lowerCase = entry.toLowerCase(entryLocale);
            lowerCase.getClass();
            if (StringsKt.contains(lowerTrace, lowerCase, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching, over CRITICAL_FRAGMENT_LIST.
     */
    public static boolean isFragmentCrash(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        String stacktrace = sw.toString();

        stacktrace.getClass();
        Locale locale = Locale.getDefault();
        locale.getClass();
        String lowerTrace = stacktrace.toLowerCase(locale);
        lowerTrace.getClass();
        for (String criticalActivity : HodHodApplication.CRITICAL_FRAGMENT_LIST) {
            String entry = criticalActivity;
            Locale entryLocale = Locale.getDefault();
            entryLocale.getClass();
            String lowerCase = entry.toLowerCase(entryLocale);
            lowerCase.getClass();
            if (StringsKt.contains(lowerTrace, lowerCase, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching, over CRITICAL_SERVICES_LIST; it is checked only after the other three lists
     * find no match.
     */
    public static boolean isServiceCrash(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        String stacktrace = sw.toString();

        stacktrace.getClass();
        Locale locale = Locale.getDefault();
        locale.getClass();
        String lowerTrace = stacktrace.toLowerCase(locale);
        lowerTrace.getClass();
        for (String criticalActivity : HodHodApplication.CRITICAL_SERVICES_LIST) {
            String entry = criticalActivity;
            Locale entryLocale = Locale.getDefault();
            entryLocale.getClass();
            String lowerCase = entry.toLowerCase(entryLocale);
            lowerCase.getClass();
            if (StringsKt.contains(lowerTrace, lowerCase, false)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // These run before the try, so a null thread or throwable throws here and never reaches
        // the previous handler.
        t.getClass();
        e.getClass();
        // On any exception inside, the crash is passed on to the previous handler, if there is one.
        try {
            long now = System.currentTimeMillis();
            SharedPreferences sharedPreferences = gd6.j;
            // -1 means no stored crash time, which includes the case where gd6.j is null.
            long latest = sharedPreferences != null ? sharedPreferences.getLong("lastCrashTime", -1L) : -1L;
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            // The trace goes into sw for the log and also to standard error.
            e.printStackTrace();
            if (gd6.h("last_crash_log", "").length() > 2000) {
                gd6.o("last_crash_log", "");
            }

            String time = TimeFormatUtils.formatPersianDateTime(System.currentTimeMillis());
            String olds = gd6.h("last_crash_log", "");
            // The new entry (separator lines, version, formatted time, trace) comes before olds,
            // so the newest crash is listed first.
            String finalString = "\n-\n-\n-\n" + "on version: 1.19.0" + "\n" + time + "\n\n" + sw + olds;
            gd6.o("last_crash_log", finalString);
            // With no earlier time, latest becomes now + 3501, so delta below is -3501 and a first
            // unmatched crash goes to the previous handler instead of restarting.
            if (latest == -1) {
                latest = now + 3501;
            }
            // latest was read before this point, so delta compares against the previous crash, not
            // this one.
            gd6.n(now, "lastCrashTime");
            // Activity, adapter and fragment matches skip the service and timing checks entirely.
            if (!isActivityCrash(e) && !isAdapterCrash(e) && !isFragmentCrash(e)) {
                if (isServiceCrash(e)) {
                    // The process exits with status -9; neither the restart nor the previous
                    // handler runs.
                    System.exit(-9);

                } else {
                    // For example, 10000 ms since the last crash gives delta 10000 and a restart,
                    // while 2000 ms gives 2000 and goes to the previous handler.
                    long delta = now - latest;
                    // Restart into the threads screen only when the previous crash was more than 3.5 seconds ago.
                    if (delta > 3500) {
                        gd6.n(delta, "delta");


                        Context applicationContext = app.getApplicationContext();
                        applicationContext.getClass();
                        Intent intent = ThreadsActivityCompanion.a(applicationContext);
                        intent.putExtra("isCrashed", 1);
                        Context applicationContext2 = app.getApplicationContext();
                        applicationContext2.getClass();
                        // Only the intent's extras, including isCrashed = 1, are passed on before
                        // the process exits with -9.
                        ThreadsActivityCompanion.b(applicationContext2, intent.getExtras());
                        System.exit(-9);
                    } else {
                        // With no previous handler, the method just returns.
                        if (app.defaultUncaughtExceptionHandler != null) {
                            app.defaultUncaughtExceptionHandler.uncaughtException(t, e);
                        }
                    }
                }
            } else {
                if (app.defaultUncaughtExceptionHandler != null) {
                    app.defaultUncaughtExceptionHandler.uncaughtException(t, e);
                }
            }
        } catch (Exception exception) {
            if (app.defaultUncaughtExceptionHandler != null) {
                app.defaultUncaughtExceptionHandler.uncaughtException(t, e);
            }
        }

    }
}
