package ir.tapsell.plus;

/** Kind of update offered on the update screen. */
public enum UpdateType {
    UPDATE_TYPE_OPTIONAL("optional"),
    UPDATE_TYPE_FORCE("force");

    private final String value;

    UpdateType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
