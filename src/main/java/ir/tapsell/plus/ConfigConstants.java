/*
 * Holds allowedKeys, an immutable collection of the three ConfigKey constants, built once at class
 * load after the array passes checkElementsNotNull.
 */
package ir.tapsell.plus;

public abstract class ConfigConstants {
    public static final ImmutableKeySet allowedKeys;

    static {
        KeyCollectionIterator emptyIterator = ImmutableKeyCollection.EMPTY_ITERATOR;
        Object[] objArr = {ConfigKey.PRIMARY, ConfigKey.SECONDARY, ConfigKey.TERTIARY};
        GrowthBookClient.checkElementsNotNull(3, objArr);
        allowedKeys = ImmutableKeyCollection.construct(3, objArr);
    }
}
