/*
 * Dispatches the NOTIFY loading state to its listener set at most once. notifyOnce is
 * synchronized, so concurrent first calls still produce a single dispatch.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SingleNotifier extends BaseErrorListener {
    public boolean notified;

    public SingleNotifier(final Set set) {
        super(set);
    }

    public final synchronized void notifyOnce() {
        if (!this.notified) {
            this.dispatch(LoadingState.NOTIFY);
            this.notified = true;
        }
    }
}
