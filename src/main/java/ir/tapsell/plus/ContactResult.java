package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

/** Merged R8 class of RxJava Singles; id 0 is isEmpty(). get() waits for the value. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContactResult {
    private final Single<Boolean> a;

    public ContactResult(ObservableSource source, int id) {
        this.a = Observable.wrap(source).isEmpty();
    }

    public Object get() {
        return a.blockingGet();
    }
}
