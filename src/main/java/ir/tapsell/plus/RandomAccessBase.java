/*
 * Abstract list base that flags RandomAccess and passes false to ProtoListBase.
 */
package ir.tapsell.plus;

import java.util.RandomAccess;

public abstract class RandomAccessBase extends ProtoListBase implements RandomAccess, ProtoList {
    protected RandomAccessBase() {
        super(false);
    }
}
