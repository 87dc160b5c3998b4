package ir.tapsell.plus;

import io.reactivex.Scheduler;

/** RxJava's Scheduler under its shrunk name: holds the real scheduler that work is handed to. */
public class tv1 {
    public final Scheduler a;

    public tv1(Scheduler scheduler) {
        this.a = scheduler;
    }
}
