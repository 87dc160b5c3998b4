package ir.tapsell.plus;

/** String preference of a t31 model, stored under its property's name. */
public final class StringPreference {
    private final String defValue;
    private String pending;
    private long pendingAt;

    public StringPreference(String defValue) {
        this.defValue = defValue;
    }

    public StringPreference d(t31 thisRef, f31 property) {
        // The key is the property's name, read at each access.
        return this;
    }

    public String getValue(t31 thisRef, f31 property) {
        if (thisRef.a_3 && pendingAt >= thisRef.b) {
            return pending;
        }
        return thisRef.b().getString(property.getName(), defValue);
    }

    public void g(t31 thisRef, f31 property, String value) {
        if (thisRef.a_3) {
            pending = value;
            pendingAt = android.os.SystemClock.uptimeMillis();
        }
        thisRef.written(thisRef.editor().putString(property.getName(), value));
    }
}
