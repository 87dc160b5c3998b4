/*
 * Three stream modes; their entries object is built once from values() and returned by getEntries.
 */
package ir.tapsell.plus;

public enum StreamMode {
    STALE_WHILE_REVALIDATE,
    SERVER_SENT_EVENTS,
    SERVER_SENT_REMOTE_FEATURE_EVAL;

    private static final EnumEntries $ENTRIES = Preconditions3.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
