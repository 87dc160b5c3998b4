/*
 * Predicate with two modes chosen by kind: 0 accepts non-zero Integers, and any other value
 * accepts Files that exist. Inputs of the wrong type throw ClassCastException.
 */
package ir.tapsell.plus;

import java.io.File;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Integer) obj).intValue() != 0;
            default:
                return ((File) obj).exists();
        }
    }
}
