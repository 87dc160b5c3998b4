package ir.tapsell.plus;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.EmptyCompletableObserver;

/**
 * RxJava's EmptyCompletableObserver under its shrunk name (Completable.subscribe() with no
 * callbacks): completion is ignored and an error goes to RxJavaPlugins.onError.
 */
public final class sm implements CompletableObserver, Disposable {
    private final EmptyCompletableObserver a = new EmptyCompletableObserver();

    public sm(int id) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        a.onSubscribe(disposable);
    }

    @Override
    public void onComplete() {
        a.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        a.onError(error);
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
