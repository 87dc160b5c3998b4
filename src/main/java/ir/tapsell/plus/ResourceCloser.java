/*
 * Closes each Closeable in a deque, taking it from the head, and reports failures as one
 * throwable. If thrown is already set, it becomes the primary failure that close failures are
 * attached to, and close then returns without throwing.
 */
package ir.tapsell.plus;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;

public final class ResourceCloser implements Closeable {

    public final ArrayDeque<Closeable> stack = new ArrayDeque<>(4);

    public Throwable thrown;

    @Override
    public final void close() {
        Throwable th = this.thrown;
        while (!this.stack.isEmpty()) {
            Closeable removeFirst = this.stack.removeFirst();
            try {
                removeFirst.close();
            } catch (Throwable th2) {
                // The first close failure becomes the primary one, and later distinct failures are
                // added to it as suppressed. If adding fails, the failure is logged as a warning
                // instead.
                if (th == null) {
                    th = th2;
                } else if (th != th2) {
                    try {
                        th.addSuppressed(th2);
                    } catch (Throwable suppressFailure) {
                        LoggerHolder.LOGGER.logp(Level.WARNING, "com.google.common.io.Closer", "<init>", "Suppressing exception thrown when closing ".concat(String.valueOf(removeFirst)), th2);
                    }
                }
            }
        }
        // Rethrows only when no failure was recorded before close and at least one close failed.
        if (this.thrown != null || th == null) {
            return;
        }
        Object obj = ThrowableChecks.marker;
        if (IOException.class.isInstance(th)) {
            throw rethrow(IOException.class.cast(th));
        }
        if (th instanceof RuntimeException) {
            throw ((RuntimeException) th);
        }
        if (th instanceof Error) {
            throw ((Error) th);
        }
        Logger3.propagate(th);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked IOException passes through unchanged;
        // the declared return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
