package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Merged R8 class of RxJava Singles: (source) collects the source's items into a list (toList),
 * (single, mapper) maps the single's value. a() waits for the value (blockingGet).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class pi1 {
    private final Single<Object> b;

    public pi1(ObservableSource source) {
        this.b = (Single) Observable.wrap(source).toList();
    }

    public pi1(pi1 source, Function mapper) {
        this.b = source.b.map(mapper);
    }

    public final Object a() {
        return b.blockingGet();
    }
}
