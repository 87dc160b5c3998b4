package ir.tapsell.plus;

import io.reactivex.internal.functions.ObjectHelper;
import kotlin.coroutines.CoroutineContext;

/** Merged statics: CoroutineContext.plus, and RxJava's argument checks. */
public final class hu6 {
    public static CoroutineContext j(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static <T> T l(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    public static int q(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
