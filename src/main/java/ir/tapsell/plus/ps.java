package ir.tapsell.plus;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

/**
 * RxJava's Completable under its shrunk name. It wraps a real Completable and hands calls on to
 * it: a = subscribe, c = subscribeOn.
 */
public class ps implements CompletableSource {
    public final Completable a;

    public ps(CompletableSource source) {
        this.a = Completable.wrap(source);
    }

    @Override
    public final void subscribe(CompletableObserver observer) {
        a.subscribe(observer);
    }

    public final void a(CompletableObserver observer) {
        a.subscribe(observer);
    }

    public final ps c(Scheduler scheduler) {
        return new ps(a.subscribeOn(scheduler));
    }
}
