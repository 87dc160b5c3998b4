package ir.tapsell.plus;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** The emitter that CreateObservable hands its source: passes every call on to RxJava's own. */
public final class ResultEmitterImpl implements ResultEmitter {
    private final ObservableEmitter<Object> a;

    public ResultEmitterImpl(ObservableEmitter<Object> emitter) {
        this.a = emitter;
    }

    @Override
    public void onNext(Object value) {
        a.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        a.onError(error);
    }

    @Override
    public void onComplete() {
        a.onComplete();
    }

    @Override
    public void setDisposable(Disposable disposable) {
        a.setDisposable(disposable);
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        a.setCancellable(cancellable);
    }

    @Override
    public boolean isDisposed() {
        return a.isDisposed();
    }

    @Override
    public ObservableEmitter<Object> serialize() {
        return a.serialize();
    }

    @Override
    public boolean tryOnError(Throwable error) {
        return a.tryOnError(error);
    }
}
