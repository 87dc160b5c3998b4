package ir.tapsell.plus;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/** Merged R8 class of RxJava sources; id 1 is Single.fromCallable(callable), held in a. */
public final class ph1 {
    public final Single<Object> a;

    public ph1(Callable<?> callable, int id) {
        this.a = Single.fromCallable(callable);
    }
}
