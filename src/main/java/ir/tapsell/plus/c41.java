package ir.tapsell.plus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * RxJava's LambdaObserver under its shrunk name: hands each event on to a real LambdaObserver
 * built from the four callbacks. b = onSubscribe.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class c41 implements Observer<Object>, Disposable {
    private final LambdaObserver<Object> a;

    public c41(Consumer onNext, Consumer onError, Action onComplete, Consumer onSubscribe) {
        this.a = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
    }

    public final void b(Disposable disposable) {
        a.onSubscribe(disposable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        a.onSubscribe(disposable);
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
    public void dispose() {
        a.dispose();
    }

    @Override
    public boolean isDisposed() {
        return a.isDisposed();
    }
}
