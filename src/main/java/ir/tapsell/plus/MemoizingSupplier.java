/*
 * Wraps a ListFactory so its get is called until one call succeeds. That result is stored in value
 * and delegate is nulled, and later calls return value without locking. toString shows the
 * delegate before that point and the result after it.
 */
package ir.tapsell.plus;

public final class MemoizingSupplier implements ListFactory {
    public final ArrayListSupplier lock = new ArrayListSupplier();
    public volatile ListFactory delegate;
    public Object value;

    public MemoizingSupplier(ListFactory listFactory) {
        this.delegate = listFactory;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            // 25 is the length of "<supplier that returned " plus ">"; likewise 19 below covers
            // "Suppliers.memoize(" and ")".
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        }
        String valueOf2 = String.valueOf(obj);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }

    @Override
    public final Object get() {
        if (this.delegate != null) {
            synchronized (this.lock) {
                // Rechecked under the lock so two racing threads don't both call the delegate.
                // Writing value before the volatile null makes it visible to lock-free readers. If
                // delegate.get throws, delegate stays set and the next call retries.
                if (this.delegate != null) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }
}
