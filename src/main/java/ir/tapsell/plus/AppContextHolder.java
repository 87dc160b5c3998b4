package ir.tapsell.plus;

import android.content.Context;

/** Holds the application context, set when the application starts. */
public final class AppContextHolder {
    public static Context m;
}
