package ir.tapsell.plus;

import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under its shrunk name: b = io(). */
public final class bw1 {
    public static final tv1 b = new tv1(Schedulers.io());
}
