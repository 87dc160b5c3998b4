/*
 * Marker interface extending IInterface; it adds no methods of its own.
 */
package ir.tapsell.plus;

import android.os.IInterface;

public interface BinderInterface extends IInterface
{
}
