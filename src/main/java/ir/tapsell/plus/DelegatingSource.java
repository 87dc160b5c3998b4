/*
 * ByteSource that forwards reading, closing and timeouts to a wrapped source, so subclasses
 * override only the calls they change.
 */
package ir.tapsell.plus;

import java.io.IOException;

public abstract class DelegatingSource implements ByteSource {
    private final ByteSource delegate;

    public DelegatingSource(ByteSource delegate) {
        // Calling getClass on a null delegate throws NullPointerException here, so a null never
        // reaches the field.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final ByteSource _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final ByteSource delegate() {
        return this.delegate;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) throws IOException {
        // The same null check for sink, made before the delegate sees the call.
        sink.getClass();
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public TimeoutSettings timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // A subclass named CountingSource, for example, prints as CountingSource(...) with the
        // delegate's own toString inside the parentheses.
        return this.getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
