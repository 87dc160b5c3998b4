package ir.tapsell.plus;

import android.util.Log;

/**
 * Throw helpers of the bindings and libraries: each throws the exception its message belongs to,
 * except logError, which only logs.
 */
public final class Preconditions2 {
    public static void throwNullPointerException(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportViolation(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Preconditions", message, error);
    }
}
