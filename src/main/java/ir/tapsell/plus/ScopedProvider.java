/*
 * Wraps a SupplierContract so its first successful value is cached and returned by every later
 * get; of never wraps a ScopedProvider twice.
 */
package ir.tapsell.plus;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile SupplierContract delegate;
    public volatile Object instance;

    public static Provider of(SupplierContract delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return (Provider) delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        // A private sentinel marks the empty state, so a null result from the delegate is cached
        // like any other value.
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    // Double-checked lazy initialization; the delegate is released once a value is cached.
    @Override // ir.tapsell.plus.Provider
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // Re-read because delegate.get may re-enter get on this thread, since the lock
                    // is reentrant, and store a value first; the same object is accepted, a
                    // different one throws.
                    Object current = this.instance;
                    if (current == uninitialized || current == result) {
                        this.instance = result;
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return result;
    }
}
