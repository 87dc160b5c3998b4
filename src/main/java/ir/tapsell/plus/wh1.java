package ir.tapsell.plus;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/** RxJava's ObservableFromCallable under its shrunk name. */
public final class wh1 extends nh1 {
    public wh1(Callable<?> callable) {
        super(Observable.fromCallable(callable));
    }
}
