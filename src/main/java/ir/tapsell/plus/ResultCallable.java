/*
 * When called, runs one of three static calls on the stored target, picked by kind: 0 uses T.a, 1
 * uses X.f and any other value uses X.g, returning that call's result.
 */
package ir.tapsell.plus;

import io.appmetrica.analytics.impl.T;
import io.appmetrica.analytics.impl.X;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final X target;

    @Override
    public final Object call() {
        int i = this.kind;
        X x = this.target;
        switch (i) {
            case 0:
                return T.a(x);
            case 1:
                return X.f(x);
            default:
                return X.g(x);
        }
    }

    public ResultCallable(X x, int i) {
        this.kind = i;
        this.target = x;
    }
}
