/*
 * Four visibility levels; getEntries returns entries built once from values().
 */
package ir.tapsell.plus;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    public static nc0 getEntries() {
        return $ENTRIES;
    }

    private static final nc0 $ENTRIES = Preconditions3.entriesOf(values());
}
