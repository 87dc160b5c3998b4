package ir.tapsell.plus;

/** RxJava's CompletableObserveOn under its shrunk name: the source, delivered on the scheduler. */
public final class vs extends ps {
    public vs(ps source, tv1 scheduler, int id) {
        super(source.a.observeOn(scheduler.a));
    }
}
