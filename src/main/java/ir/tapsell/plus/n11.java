package ir.tapsell.plus;

import kotlin.NoWhenBranchMatchedException;

/** Throw outline of a Kotlin when without a matching branch. */
public final class n11 {
    public static void d() {
        throw new NoWhenBranchMatchedException();
    }
}
