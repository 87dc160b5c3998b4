package ir.tapsell.plus;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends ImmutableCollectionBase implements RandomAccess {

    protected ImmutableListBase() {
        super(false);
    }

}
