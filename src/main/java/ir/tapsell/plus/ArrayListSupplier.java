/*
 * Stateless ListFactory whose create() returns a new, empty ArrayList with initial capacity 2 on
 * each call; INSTANCE is one shared instance.
 */
package ir.tapsell.plus;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Serializable, ListFactory {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    @Override
    public Object create() {
        return new ArrayList(2);
    }
}
