package ir.tapsell.plus;

public enum PermissionRequestType {
    TYPE_SET_DEFAULT,
    TYPE_PERMISSION;

    private static final EntryList $ENTRIES = CoreUtils.enumEntriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
