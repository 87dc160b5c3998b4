package ir.tapsell.plus;

import io.reactivex.subjects.BehaviorSubject;

/**
 * RxJava's BehaviorSubject under its shrunk name: subscribers get the latest value and every
 * later one. l = getValue, a = onNext.
 */
public final class gi extends nh1 {
    private final BehaviorSubject<Object> b;

    public gi(Object initialValue) {
        this(BehaviorSubject.createDefault(initialValue));
    }

    private gi(BehaviorSubject<Object> subject) {
        super(subject);
        this.b = subject;
    }

    public final Object l() {
        return b.getValue();
    }

    public final void a(Object value) {
        b.onNext(value);
    }
}
