/*
 * Dispatches NOTIFY_ONCE to its listeners the first time logOnce runs; because logOnce is
 * synchronized, concurrent callers cannot dispatch twice.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class OnceLogger extends BaseErrorListener {
    public boolean logged;

    public OnceLogger(Set set) {
        super(set);
    }

    public final synchronized void logOnce() {
        if (!logged) {
            dispatch(ListenerCallbacks.NOTIFY_ONCE);
            logged = true;
        }
    }
}
