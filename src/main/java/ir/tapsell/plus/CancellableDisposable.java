package ir.tapsell.plus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** RxJava's CancellableDisposable under a readable name: disposing runs the cancellable once. */
public final class CancellableDisposable implements RxDisposable {
    private final Disposable a;

    public CancellableDisposable(Cancellable cancellable, int id) {
        this.a = new io.reactivex.internal.disposables.CancellableDisposable(cancellable);
    }

    @Override
    public void dispose() {
        a.dispose();
    }

    @Override
    public boolean isDisposed() {
        return a.isDisposed();
    }
}
