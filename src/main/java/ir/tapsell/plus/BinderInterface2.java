/*
 * Marker interface that adds no methods to IInterface.
 */
package ir.tapsell.plus;

import android.os.IInterface;

public interface BinderInterface2 extends IInterface {
}
