package ir.tapsell.plus;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** RxJava's LambdaObserver under a readable name (twin of c41). */
@SuppressWarnings("rawtypes")
public final class ConsumerObserver extends c41 {
    public ConsumerObserver(Consumer onNext, Consumer onError, Action onComplete, Consumer onSubscribe) {
        super(onNext, onError, onComplete, onSubscribe);
    }
}
