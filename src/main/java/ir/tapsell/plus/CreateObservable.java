package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/** RxJava's ObservableCreate under a readable name: the source gets a ResultEmitterImpl. */
public final class CreateObservable extends RxObservable {
    public CreateObservable(ObservableOnSubscribe<Object> source, int id) {
        super(Observable.create(emitter -> source.subscribe(new ResultEmitterImpl(emitter))));
    }
}
