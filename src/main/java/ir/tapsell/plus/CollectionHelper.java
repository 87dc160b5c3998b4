package ir.tapsell.plus;

import java.util.Collection;
import java.util.Collections;

public abstract class CollectionHelper {
    public static void addAll(Collection<String> collection, String... elements) {
        Collections.addAll(collection, elements);
    }
}
