/*
 * Kotlin function object that exposes StringsKt.isNotBlank as a one-argument function; INSTANCE
 * records the owner class, the name and the JVM signature.
 */
package ir.tapsell.plus;

import kotlin.text.StringsKt;

public final class IsNotBlankFunction extends FunctionAdapter implements Function1 {
    public static final IsNotBlankFunction INSTANCE = new IsNotBlankFunction(1, StringsKt.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);

    public IsNotBlankFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException; the result is the boxed
        // negation of isBlank.
        String value = (String) obj;
        return Boolean.valueOf(!StringsKt.isBlank(value));
    }
}
