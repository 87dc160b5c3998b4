/*
 * Value type holding a Uri, a FrozenList of items and an entries list that is always the empty
 * list; equals and hashCode combine all three final fields.
 */
package ir.tapsell.plus;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItemHolder {
    public final Uri uri;
    public final List entries;
    public final FrozenList items;

    static {
        // Reads the static field so its class is initialised first.
        String platformSummary = PlatformInfo.summary;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    /**
     * Construction completes only for an empty items list. For a non-empty list the first element
     * is null-checked by getClass, ThrowHelper.fail runs, and throw null raises
     * NullPointerException if fail returns.
     */
    public MediaItemHolder(Uri uri, FrozenList items) {
        this.uri = uri;
        ArrayList defaultEntries = MediaDefaults.emptyEntries;
        this.entries = Collections.EMPTY_LIST;
        this.items = items;
        FrozenListIterator emptyIterator = FrozenList.emptyIterator;
        // The fixed capacity 4 is validated before the four-slot array is allocated;
        // FrozenList.fromArray then receives it, and its result is not kept.
        ErrorReporter.checkNonNegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        if (items.size() > 0) {
            items.get(0).getClass();
            ThrowHelper.fail();
            throw null;
        }
        FrozenList.fromArray(0, elements);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemHolder)) {
            return false;
        }
        MediaItemHolder other = (MediaItemHolder) obj;
        return this.uri.equals(other.uri) && this.entries.equals(other.entries) && this.items.equals(other.items);
    }

    @Override
    public final int hashCode() {
        // This is a polynomial hash in powers of 31: 923521 is 31^4 and 961 is 31^2. The last step
        // multiplies by 31 in int, widens to long, adds a constant whose low 32 bits are 1, and
        // truncates to int, so three zero hash codes give 1.
        int uriPart = this.uri.hashCode() * 923521;
        int entriesPart = (this.entries.hashCode() + uriPart) * 961;
        return (int) ((this.items.hashCode() + entriesPart) * 31 * 31L + -9223372036854775807L);
    }
}
