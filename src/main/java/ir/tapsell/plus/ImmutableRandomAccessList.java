/*
 * Abstract immutable collection base that marks its subclasses as RandomAccess lists.
 */
package ir.tapsell.plus;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList extends ImmutableCollectionBase implements RandomAccess {
    protected ImmutableRandomAccessList() {
        super(false);
    }
}
