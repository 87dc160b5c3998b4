/*
 * Continuation for one SuspendingOperation. invokeSuspend stores the resumed value and calls
 * execute again, passing itself, so the operation continues using labelState.
 */
package ir.tapsell.plus;

public final class SuspendStateMachine2 extends BaseContinuation {
    public final SuspendingOperation stateMachine;
    public int labelState;
    public ScopeHolder scope;
    public Object result;

    public SuspendStateMachine2(SuspendingOperation operation, BaseContinuation completion) {
        super(completion);
        this.stateMachine = operation;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // sign bit marks the state machine as being resumed
        this.labelState |= -2147483648;
        return this.stateMachine.execute(null, this);
    }
}
