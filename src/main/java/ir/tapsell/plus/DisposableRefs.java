package ir.tapsell.plus;

import io.reactivex.disposables.Disposable;

/** RxJava's DisposableHelper.set under a readable name, for an emitter's resource. */
public final class DisposableRefs {
    public static void set(ResultEmitterImpl emitter, Disposable disposable) {
        emitter.setDisposable(disposable);
    }
}
