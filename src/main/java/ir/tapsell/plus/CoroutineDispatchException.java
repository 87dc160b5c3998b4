/*
 * Wraps a throwable raised by a coroutine dispatcher, names the holder and context in the message,
 * and returns the wrapped throwable from getCause.
 */
package ir.tapsell.plus;

public final class CoroutineDispatchException extends Exception {
    public final Throwable cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public CoroutineDispatchException(Throwable th, CoroutineContextHolder coroutineContextHolder, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + coroutineContextHolder + " threw an exception, context = " + coroutineContext, th);
        this.cause = th;
    }
}
