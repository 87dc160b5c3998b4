package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Predicate;

/** Merged R8 class of RxJava operators; id 2 is ObservableFilter: the items the predicate keeps. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class hi1 extends nh1 {
    public hi1(ObservableSource source, Predicate predicate, int id) {
        super(Observable.wrap(source).filter(predicate));
    }
}
