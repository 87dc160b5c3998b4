/*
 * Callable that wraps one side of a ValuePair in a ResultHolder, chosen by mode.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int mode;
    public final ValuePair source;

    public ValueCallable(ValuePair source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object call() {
        ValuePair pair = this.source;
        // Mode 0 picks first; any other mode, negatives included, picks second. The pair is read
        // when call runs, not when the callable is built.
        switch (this.mode) {
            case 0:
                return new ResultHolder(pair.first);
            default:
                return new ResultHolder(pair.second);
        }
    }
}
