package ir.tapsell.plus;

/** User account type, sent as an analytics user property. */
public enum UserAccountType {
    TYPE_FREE("free");

    private final String value;

    UserAccountType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
