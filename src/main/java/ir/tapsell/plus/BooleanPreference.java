package ir.tapsell.plus;

/** Boolean preference of a t31 model, stored under its property's name. */
public final class BooleanPreference {
    private final Boolean defValue;
    private Boolean pending;
    private long pendingAt;

    public BooleanPreference(boolean defValue) {
        this.defValue = defValue;
    }

    public BooleanPreference d(t31 thisRef, f31 property) {
        // The key is the property's name, read at each access.
        return this;
    }

    public Boolean getValue(t31 thisRef, f31 property) {
        if (thisRef.a_3 && pendingAt >= thisRef.b) {
            return pending;
        }
        return thisRef.b().getBoolean(property.getName(), defValue);
    }

    public void g(t31 thisRef, f31 property, Boolean value) {
        if (thisRef.a_3) {
            pending = value;
            pendingAt = android.os.SystemClock.uptimeMillis();
        }
        thisRef.written(thisRef.editor().putBoolean(property.getName(), value));
    }
}
