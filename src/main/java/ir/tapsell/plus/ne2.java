package ir.tapsell.plus;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** The stdlib's synchronized lazy value (LazyKt.lazy), under its obfuscated name. */
public final class ne2<T> extends d41<T> {
    public ne2(Function0<? extends T> initializer) {
        super(LazyKt.lazy(initializer));
    }
}
