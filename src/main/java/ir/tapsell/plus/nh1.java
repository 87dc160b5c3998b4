package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * RxJava's Observable under its shrunk name. It wraps a real source and hands each call on to
 * io.reactivex.Observable: f = just, e = fromIterable, i = subscribe, k = subscribeOn,
 * g = observeOn, d = flatMap, h = subscribe with an onNext consumer.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class nh1 implements ni1 {
    public final Observable<Object> a;

    public nh1(ObservableSource source) {
        this.a = Observable.wrap(source);
    }

    public static nh1 f(Object item) {
        return new nh1(Observable.just(item));
    }

    public static nh1 e(Iterable items) {
        return new nh1(Observable.fromIterable(items));
    }

    @Override
    public void subscribe(Observer<? super Object> observer) {
        a.subscribe(observer);
    }

    public final void i(Observer observer) {
        a.subscribe(observer);
    }

    public final nh1 k(Scheduler scheduler) {
        return new nh1(a.subscribeOn(scheduler));
    }

    public final nh1 g(Scheduler scheduler) {
        return new nh1(a.observeOn(scheduler));
    }

    public final nh1 d(Function mapper) {
        return new nh1(a.flatMap(mapper));
    }

    public final Disposable h(Consumer onNext) {
        return a.subscribe(onNext);
    }
}
