package ir.tapsell.plus;

import kotlin.text.CharsKt;

/** Merged statics: the emoji library's argument check and kotlin.text.CharsKt.equals. */
public final class bq2 {
    public static <T> T c(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
        return reference;
    }

    public static boolean h(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }
}
