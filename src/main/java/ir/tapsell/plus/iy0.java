package ir.tapsell.plus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/** Merged statics: Kotlin's Intrinsics, the app's permission checks and its GrowthBook getters. */
public final class iy0 {
    public static void H(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * True when the four permissions that the permission screen asks for are all granted. Storage
     * counts only up to API 28, the manifest's maxSdkVersion for it; later hosts never grant it.
     */
    public static boolean u(Context context) {
        return v(context, Manifest.permission.READ_SMS) && v(context, Manifest.permission.READ_CONTACTS)
                && v(context, Manifest.permission.READ_PHONE_STATE)
                && (Build.VERSION.SDK_INT > 28 || v(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    public static boolean v(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The string value of GrowthBook feature key, or null when it has none. */
    public static String F(wu6 growthBook, String key) {
        Object value = growthBook.a(key).b;
        return value instanceof gq0 ? ((gq0) value).a : null;
    }

    /** The flag value of GrowthBook feature key, or null when it has none. */
    public static Boolean d(wu6 growthBook, String key) {
        Object value = growthBook.a(key).b;
        return value instanceof Boolean ? (Boolean) value : null;
    }
}
