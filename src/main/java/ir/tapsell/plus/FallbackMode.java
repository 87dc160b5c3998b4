/*
 * Names the two modes, general and fallback, and builds their entries list once at class load for
 * getEntries.
 */
package ir.tapsell.plus;

public enum FallbackMode {
    GENERAL,
    FALLBACK;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = Preconditions3.entriesOf(values());
}
