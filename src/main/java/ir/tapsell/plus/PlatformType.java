/*
 * Lists four platform kinds; getEntries returns an entry list built once from values().
 */
package ir.tapsell.plus;

public enum PlatformType
{
    JVM,
    NATIVE,
    JS,
    WASMJS;

    private static final EnumEntryList ENTRIES = Preconditions3.entriesOf(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
