package ir.tapsell.plus;

import io.reactivex.Scheduler;

/** RxJava's Scheduler under a readable name (twin of tv1). */
public final class RxScheduler extends tv1 {
    public RxScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
