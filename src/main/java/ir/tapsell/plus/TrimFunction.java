/*
 * Kotlin function reference that wraps StringsKt.trim as a one-argument Function1 and is shared as
 * TRIM. invoke casts its argument to String and returns the trimmed text.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TrimFunction extends FunctionReferenceBase implements Function1 {
    public static final TrimFunction TRIM = new TrimFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        // toString turns the trimmed CharSequence into a String.
        return StringsKt.trim(text).toString();
    }
}
