package ir.tapsell.plus;

import io.reactivex.ObservableEmitter;

/** RxJava's ObservableEmitter under a readable name. */
public interface ResultEmitter extends ObservableEmitter<Object> {
}
