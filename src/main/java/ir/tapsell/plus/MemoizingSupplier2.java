/*
 * Wraps a Supplier4 so that delegate.get() runs once per instance and its result is returned on
 * every later call, using double-checked locking. The volatile initialized flag guards the plain
 * value field. If delegate.get() throws, the flag stays false and the next call tries again.
 * Deserialization gives a new, uninitialized wrapper around the same delegate.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class MemoizingSupplier2 implements Serializable, Supplier4 {
    public final Supplier4 delegate;
    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;
    /**
     * The lock is transient and final, so a deserialized object would have none; readResolve
     * replaces that object with a new instance that has one.
     */
    public final transient ArrayListSupplier lock = new ArrayListSupplier();

    public MemoizingSupplier2(Supplier4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("Suppliers.memoize(",
                (initialized ? StringFormatter.concat("<supplier that returned ", String.valueOf(this.value), ">") : delegate).toString(),
                ")");
    }

    @Override
    public final Object get() {
        // The fast path reads only the volatile flag, so no lock is taken once a value is cached.
        if (!initialized) {
            final ArrayListSupplier lock = this.lock;
            synchronized (lock) {
                // This second check stops a thread that waited on the lock from calling the
                // delegate again.
                if (!initialized) {
                    Object t = delegate.get();
                    value = t;
                    // The flag is set after value is assigned, so any reader that sees true also
                    // sees the value.
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    private Object readResolve() {
        return new MemoizingSupplier2(delegate);
    }
}
