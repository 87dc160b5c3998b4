/*
 * Pairs a string key with an integer index. Its static block makes PlatformUtil initialize first,
 * then precomputes the base-36 names "0" and "1" for the two fields.
 */
package ir.tapsell.plus;

public final class IndexedString {
    public static final String FIELD_INDEX_0;
    public static final String FIELD_INDEX_1;
    public final String key;
    public final int index;

    static {
        // Reading this field makes sure PlatformUtil is initialized first.
        String platformInfo = PlatformUtil.INFO;
        FIELD_INDEX_0 = Integer.toString(0, 36);
        FIELD_INDEX_1 = Integer.toString(1, 36);
    }

    public IndexedString(String str, int i) {
        this.key = str;
        this.index = i;
    }
}
