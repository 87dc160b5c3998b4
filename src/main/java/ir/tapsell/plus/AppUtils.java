package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's checks as the app-own classes call them, and the permission, vibration and icon helpers. */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Kotlin's compareValues for ints: Integer.compare. */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Drops the frames up to the last one of classNameToDrop, as Kotlin's checks do. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** "0-300-200-300-200" gives {0, 300, 200, 300, 200}: wait and vibrate times in ms. */
    public static long[] parseVibrationPattern(String pattern) {
        String[] parts = pattern.split("-");
        long[] times = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            times[i] = Long.parseLong(parts[i].trim());
        }
        return times;
    }

    /**
     * Stores the chosen launcher icon under iconKey and its alias postfix under postfixKey; the
     * postfix it replaces becomes "previous_app_postfix_name", whose alias LauncherIcons.refresh
     * turns off. The caller turns the new alias on through the returned PackageManager.
     */
    public static PackageManager saveLauncherIcon(int iconRes, Context context, String iconKey, String postfixKey, String postfix) {
        gd6.o("previous_app_postfix_name", gd6.h(postfixKey, "_Default"));
        gd6.m(iconRes, iconKey);
        gd6.o(postfixKey, postfix);
        return context.getPackageManager();
    }
}
