/*
 * Runs one event callback on the holder's delegate, picked by the int passed to the constructor: 0
 * reports a show, 1 a click, and any other value a close. It does nothing when the holder has no
 * delegate at run time, since the delegate is read when the task runs, not when it is built.
 */
package ir.tapsell.plus;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final AdDelegateHolder target;

    public CallbackRunnable(AdDelegateHolder target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AdDelegateHolder target = this.target;
        switch (kind) {
            case 0:
                AdapterDelegate iAdapterDelegate = target.delegate;
                if (iAdapterDelegate != null) {
                    // The flag lives on the holder, so onFirstShown fires once per holder across
                    // all show tasks; later shows only call onShown.
                    if (!target.firstShowReported) {
                        iAdapterDelegate.onFirstShown();
                        target.firstShowReported = true;
                    }
                    target.delegate.onShown();
                    return;
                }
                return;
            case 1:
                AdapterDelegate iAdapterDelegate2 = target.delegate;
                if (iAdapterDelegate2 != null) {
                    iAdapterDelegate2.onClicked();
                    return;
                }
                return;
            default:
                AdapterDelegate iAdapterDelegate3 = target.delegate;
                if (iAdapterDelegate3 != null) {
                    iAdapterDelegate3.onClosed();
                    return;
                }
                return;
        }
    }
}
