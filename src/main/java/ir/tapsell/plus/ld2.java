package ir.tapsell.plus;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt functions under an obfuscated name. */
public final class ld2 {
    public static String p0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean m0(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static boolean j0(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static boolean r0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
