package ir.tapsell.plus;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * RxBinding's InitialValueObservable under its shrunk name: wraps the real one, which emits the
 * current value first. m = subscribe.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class dx0 extends nh1 {
    public dx0(ObservableSource source) {
        super(source);
    }

    public final void m(Observer observer) {
        a.subscribe(observer);
    }
}
