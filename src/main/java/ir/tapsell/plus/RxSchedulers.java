package ir.tapsell.plus;

import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under a readable name (twin of bw1). */
public final class RxSchedulers {
    public static final RxScheduler computation = new RxScheduler(Schedulers.computation());
    public static final RxScheduler io = new RxScheduler(Schedulers.io());
}
