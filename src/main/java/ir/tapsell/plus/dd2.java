package ir.tapsell.plus;

/** Obfuscated name of StringUtils (kotlin.text.StringsKt). */
public final class dd2 {
    public static boolean t0(CharSequence text, CharSequence other) {
        return StringUtils.contains(text, other);
    }

    public static boolean B0(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static CharSequence Q0(String text) {
        return StringUtils.trim(text);
    }
}
