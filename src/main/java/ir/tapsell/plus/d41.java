package ir.tapsell.plus;

import kotlin.Lazy;

/** kotlin.Lazy under its obfuscated name; hands on to a lazy value made by the stdlib. */
public class d41<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public d41(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
