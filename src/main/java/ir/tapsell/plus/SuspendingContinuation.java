/*
 * Continuation that records the value it is resumed with, sets the sign bit of stateBits, and
 * re-enters owner.process, passing itself.
 */
package ir.tapsell.plus;

public final class SuspendingContinuation extends BaseContinuation {
    public Object first;
    public final AppEvent owner;
    public Object result;
    public int stateBits;

    public SuspendingContinuation(AppEvent appEvent, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = appEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
