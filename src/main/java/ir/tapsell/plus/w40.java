package ir.tapsell.plus;

import kotlinx.coroutines.CoroutineScope;

/** Kotlin coroutines' failure when a scope without a job is cancelled. */
public final class w40 {
    private w40() {
    }

    public static void b(CoroutineScope scope, String message) {
        throw new IllegalStateException(message + scope);
    }
}
