package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

/** RxJava's Observable under a readable name (twin of nh1), with the operators it is called with. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RxObservable extends nh1 implements RxSource {
    public RxObservable(ObservableSource source) {
        super(source);
    }

    public static RxObservable just(Object item) {
        return new RxObservable(Observable.just(item));
    }

    public static RxObservable fromIterable(Iterable items) {
        return new RxObservable(Observable.fromIterable(items));
    }

    public final RxObservable subscribeOn(Scheduler scheduler) {
        return new RxObservable(a.subscribeOn(scheduler));
    }

    public final RxObservable observeOn(Scheduler scheduler) {
        return new RxObservable(a.observeOn(scheduler));
    }

    public final RxObservable map(Function mapper) {
        return new RxObservable(a.map(mapper));
    }
}
