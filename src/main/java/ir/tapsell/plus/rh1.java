package ir.tapsell.plus;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/** Merged R8 class of RxJava sources; id 0 is Observable.fromCallable(callable). */
public final class rh1 extends nh1 {
    public rh1(Callable<?> callable, int id) {
        super(Observable.fromCallable(callable));
    }
}
