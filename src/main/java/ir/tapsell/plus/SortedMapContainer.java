/*
 * BaseContainer subclass holding a raw TreeMap of entries and a separate value.
 */
package ir.tapsell.plus;

import java.util.TreeMap;

public final class SortedMapContainer extends BaseContainer {
    public TreeMap entries;
    public Object value;
}
