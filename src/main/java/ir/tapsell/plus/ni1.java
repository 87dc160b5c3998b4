package ir.tapsell.plus;

import io.reactivex.ObservableSource;

/** RxJava's ObservableSource under its shrunk name. */
public interface ni1 extends ObservableSource<Object> {
}
