package ir.tapsell.plus;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Predicate;

/** RxJava's ObservableFilter under a readable name (twin of hi1). */
@SuppressWarnings("rawtypes")
public final class ContactOperation extends hi1 {
    public ContactOperation(ObservableSource source, Predicate predicate, int id) {
        super(source, predicate, id);
    }
}
