/*
 * Shared INSTANCE whose get returns the one AppsetId created with it, since Suppliers.ofInstance
 * hands back the same object on each call.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier2 implements Supplier {
    public static final SingletonSupplier2 INSTANCE = new SingletonSupplier2();
    public final Supplier supplier = Suppliers.ofInstance(new AppsetId());

    @Override
    public Object get() {
        return (AppsetId) this.supplier.get();
    }
}
