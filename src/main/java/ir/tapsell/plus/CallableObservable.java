package ir.tapsell.plus;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/** RxJava's ObservableFromCallable under a readable name. */
public final class CallableObservable extends RxObservable {
    public CallableObservable(Callable<?> callable) {
        super(Observable.fromCallable(callable));
    }
}
