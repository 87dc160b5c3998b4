package ir.tapsell.plus;

import io.reactivex.Scheduler;

/** RxAndroid's main-thread scheduler type under its shrunk name. */
public final class ls0 extends tv1 {
    public ls0(Scheduler scheduler) {
        super(scheduler);
    }
}
