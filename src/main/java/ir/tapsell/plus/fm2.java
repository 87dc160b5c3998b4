package ir.tapsell.plus;

/** User account type, sent as an analytics user property. */
public enum fm2 {
    TYPE_FREE("free");

    private final String value;

    fm2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
