/*
 * Android binder interface type that adds no methods of its own.
 */
package ir.tapsell.plus;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
