/*
 * Continuation step that passes the resumed result to ResultUtils.throwOnFailure and then returns
 * it unchanged.
 */
package ir.tapsell.plus;

public final class SuspendStep extends BaseContinuation {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }

    public SuspendStep(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
