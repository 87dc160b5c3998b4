package ir.tapsell.plus;

import io.reactivex.disposables.Disposable;

/** RxJava's Disposable under a readable name. */
public interface RxDisposable extends Disposable {
}
