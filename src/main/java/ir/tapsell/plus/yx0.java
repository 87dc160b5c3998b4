package ir.tapsell.plus;

/** Int preference of a t31 model, stored under its property's name. */
public final class yx0 {
    private final Integer defValue;
    private Integer pending;
    private long pendingAt;

    public yx0(int defValue) {
        this.defValue = defValue;
    }

    public yx0 d(t31 thisRef, f31 property) {
        // The key is the property's name, read at each access.
        return this;
    }

    public Integer getValue(t31 thisRef, f31 property) {
        if (thisRef.a_3 && pendingAt >= thisRef.b) {
            return pending;
        }
        return thisRef.b().getInt(property.getName(), defValue);
    }

    public void g(t31 thisRef, f31 property, Integer value) {
        if (thisRef.a_3) {
            pending = value;
            pendingAt = android.os.SystemClock.uptimeMillis();
        }
        thisRef.written(thisRef.editor().putInt(property.getName(), value));
    }
}
