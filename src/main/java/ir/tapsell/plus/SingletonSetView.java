/*
 * A read-only set that works in one of two modes, chosen by the constructor used. It can wrap a
 * single non-null element, or it can present an EntryMultimap's key-value pairs as a set of
 * entries. Each query switches on kind and either answers for the single element or reads the
 * multimap. For the paths it does not handle itself, it defers to the base class.
 */
package ir.tapsell.plus;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class SingletonSetView extends OtherSet {
    // 0: entry view of a multimap, 1: set holding a single element
    public final int kind;
    public final transient Object value;

    public SingletonSetView(Object obj) {
        this.kind = 1;
        // getClass throws NullPointerException for a null element, so a single-element set never
        // holds null.
        obj.getClass();
        this.value = obj;
    }

    public SingletonSetView(EntryMultimap multimap) {
        this.kind = 0;
        this.value = multimap;
    }

    @Override
    public final boolean contains(Object obj) {
        Object target = this.value;
        switch (this.kind) {
            case 0:
                // Membership is checked against the multimap rather than by iterating: the value
                // must be in the collection stored under the entry's key, and a key with no
                // collection gives false.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                EntryMultimap multimap = (EntryMultimap) target;
                Object key = entry.getKey();
                Object value = entry.getValue();
                Collection collection = (Collection) ((LookupMap) multimap.mapView()).get(key);
                return collection != null && collection.contains(value);
            default:
                return target.equals(obj);
        }
    }

    @Override
    public ReadOnlyList asImmutableList() {
        switch (this.kind) {
            case 1:
                return ReadOnlyList.ofSingle(this.value);
            default:
                return super.asImmutableList();
        }
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        switch (this.kind) {
            case 1:
                // Writes the single element at offset i and returns the next free index, so i = 3
                // fills slot 3 and returns 4.
                objArr[i] = this.value;
                return i + 1;
            default:
                return super.copyIntoArray(objArr, i);
        }
    }

    @Override
    public final boolean isPartialView() {
        switch (this.kind) {
            case 0:
                // Neither kind is a partial view.
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Both iterator methods build the same iterator types, so they walk the set in the
                // same way.
                return new EntryIterator((EntryMultimap) this.value);
            default:
                return new SingleItemIterator(this.value);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // The size is the multimap's totalSize, the number of key-value pairs, not the
                // number of keys.
                return ((EntryMultimap) this.value).totalSize;
            default:
                return 1;
        }
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator((EntryMultimap) this.value);
            default:
                return new SingleItemIterator(this.value);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                // A set's hash is the sum of its elements' hashes, so a one-element set hashes
                // like its element.
                return this.value.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                String text = this.value.toString();
                // The capacity leaves room for the element text plus two brackets; text abc gives
                // 5 and the string [abc].
                return HashCombiner.buildString(new StringBuilder(String.valueOf(text).length() + 2), "[", text, "]");
            }
            default:
                return super.toString();
        }
    }
}
