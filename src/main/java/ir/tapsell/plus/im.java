package ir.tapsell.plus;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Merged R8 class of RxJava's callback observers: (onComplete) and (onError, onComplete, 0) are a
 * CallbackCompletableObserver, (onSuccess, onError, 1) a ConsumerSingleObserver. Events are
 * handed on to the real observer.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class im implements CompletableObserver, SingleObserver<Object>, Disposable {
    private final CallbackCompletableObserver a;
    private final ConsumerSingleObserver<Object> b;

    public im(Action onComplete) {
        this.a = new CallbackCompletableObserver(onComplete);
        this.b = null;
    }

    public im(Consumer first, Consumer second, int id) {
        this.a = id == 1 ? null : new CallbackCompletableObserver(first, (Action) second);
        this.b = id == 1 ? new ConsumerSingleObserver<>(first, second) : null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (a != null) {
            a.onSubscribe(disposable);
        } else {
            b.onSubscribe(disposable);
        }
    }

    @Override
    public void onComplete() {
        a.onComplete();
    }

    @Override
    public void onSuccess(Object value) {
        b.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        if (a != null) {
            a.onError(error);
        } else {
            b.onError(error);
        }
    }

    @Override
    public void dispose() {
        if (a != null) {
            a.dispose();
        } else {
            b.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return a != null ? a.isDisposed() : b.isDisposed();
    }
}
