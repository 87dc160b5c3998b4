package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** RxJava's ObservableZip under a readable name: one zipped item per item of every source. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZipObservable extends RxObservable {
    public ZipObservable(ObservableSource[] sources, Function zipper, int bufferSize) {
        super(Observable.zipArray(zipper, false, bufferSize, sources));
    }
}
