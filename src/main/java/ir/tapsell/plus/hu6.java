package ir.tapsell.plus;

import kotlin.coroutines.CoroutineContext;

/** Merged statics: CoroutineContext.plus. */
public final class hu6 {
    public static CoroutineContext j(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
