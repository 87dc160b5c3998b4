/*
 * Abstract base that joins Binder with the project's binder interface.
 */
package ir.tapsell.plus;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements BinderInterface, IInterface {
    public static final int STUB_TYPE = 0;
}
