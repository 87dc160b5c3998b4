package ir.tapsell.plus;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
    public LightweightTimeoutException(String str) {
        super(str);
    }

    /**
     * Skips stack capture, so instances are cheap and always carry an empty trace.
     */
    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
