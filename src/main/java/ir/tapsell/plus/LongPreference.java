package ir.tapsell.plus;

/** Long preference of a t31 model, stored under its property's name. */
public final class LongPreference {
    private final Long defValue;
    private Long pending;
    private long pendingAt;

    public LongPreference() {
        this.defValue = 0L;
    }

    public LongPreference d(t31 thisRef, f31 property) {
        // The key is the property's name, read at each access.
        return this;
    }

    public Long getValue(t31 thisRef, f31 property) {
        if (thisRef.a_3 && pendingAt >= thisRef.b) {
            return pending;
        }
        return thisRef.b().getLong(property.getName(), defValue);
    }

    public void g(t31 thisRef, f31 property, Long value) {
        if (thisRef.a_3) {
            pending = value;
            pendingAt = android.os.SystemClock.uptimeMillis();
        }
        thisRef.written(thisRef.editor().putLong(property.getName(), value));
    }
}
