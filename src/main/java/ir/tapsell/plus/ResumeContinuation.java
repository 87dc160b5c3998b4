/*
 * Callback that resumes a continuation with Unit when invoked, whatever throwable it is given.
 */
package ir.tapsell.plus;

public final class ResumeContinuation implements Function1 {
    public final ResumableContinuation continuation;

    public ResumeContinuation(ResumableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException before the continuation
        // resumes, while null passes the cast.
        Throwable th = (Throwable) obj;
        ResumableContinuation cancellableContinuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        cancellableContinuation.resumeWith(unit);
        return unit;
    }
}
