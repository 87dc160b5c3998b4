package ir.tapsell.plus;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.trimIndent under an obfuscated name. */
public final class ed2 {
    public static String c0(String text) {
        return StringsKt.trimIndent(text);
    }
}
