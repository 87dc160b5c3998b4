/*
 * Names two permission request kinds and caches their EnumEntries list once, for getEntries to
 * return.
 */
package ir.tapsell.plus;

public enum PermissionRequestType {
    TYPE_SET_DEFAULT,
    TYPE_PERMISSION;

    private static final kotlin.enums.EnumEntries<PermissionRequestType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PermissionRequestType> getEntries() {
        return $ENTRIES;
    }
}
