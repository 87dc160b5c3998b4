package ir.tapsell.plus;

import io.reactivex.Scheduler;

/** RxJava's CompletableObserveOn under its shrunk name: the source, delivered on the scheduler. */
public final class vs extends ps {
    public vs(ps source, Scheduler scheduler, int id) {
        super(source.a.observeOn(scheduler));
    }
}
