/*
 * Random-access list that declares subListFrom, which returns a SlicableList starting at an index.
 */
package ir.tapsell.plus;

import java.util.List;
import java.util.RandomAccess;

public interface SlicableList extends List, RandomAccess {
   SlicableList subListFrom(int fromIndex);
}
