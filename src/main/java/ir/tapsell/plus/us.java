package ir.tapsell.plus;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's observeOn observer of a Completable under its shrunk name: the end of the source
 * reaches the given observer on the scheduler.
 */
public final class us implements CompletableObserver {
    private final CompletableObserver a;
    private final Scheduler b;

    public us(CompletableObserver observer, Scheduler scheduler) {
        this.a = observer;
        this.b = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        a.onSubscribe(disposable);
    }

    @Override
    public void onComplete() {
        b.scheduleDirect(a::onComplete);
    }

    @Override
    public void onError(Throwable error) {
        b.scheduleDirect(() -> a.onError(error));
    }
}
