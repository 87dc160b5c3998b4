package ir.tapsell.plus;

public final class NullableWrapper implements ComponentFactory, ValueSupplier {

    public static final NullableWrapper EMPTY = new NullableWrapper(null);

    public final Object value;

    public NullableWrapper(Object value) {
        this.value = value;
    }

    /**
     * Rejects null via checkNotNull; ofNullable is the form for values that may be absent.
     */
    public static NullableWrapper of(Object instance) {
        AppUtils.checkNotNull(instance, "instance cannot be null");
        return new NullableWrapper(instance);
    }

    /**
     * Null maps to the shared EMPTY instead of a new wrapper.
     */
    public static NullableWrapper ofNullable(Object instance) {
        return (instance == null) ? EMPTY
                : new NullableWrapper(instance);
    }

    @Override
    public Object getValue() {
        return value;
    }

}
