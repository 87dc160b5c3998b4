package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Allows exactly one claim at a time; all further attempts are rejected until
 * released.
 */

public final class ClaimOnceFilter extends ClaimFilter {

    /**
     * Null means free; any non-null value means a claim is held.
     */
    public final AtomicReference<Object> claimed = new AtomicReference<>(null);


    @Override
    public final boolean tryClaim(final ClaimRequest request) {
        return claimed.compareAndSet(null, AppUtils.CLAIMED_MARKER);
    }

    @Override
    public final Continuation[] release(final ClaimRequest request) {
        // Clears the claim whichever request made it.
        claimed.set(null);
        return ContextSwitcher.EMPTY_CONTINUATIONS;
    }
}
