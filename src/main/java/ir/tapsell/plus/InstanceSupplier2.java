/*
 * Singleton supplier that returns the same CachedSupplierValue on every get; that value is created
 * once when this supplier is built and is held by a Guava ofInstance supplier.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class InstanceSupplier2 implements Supplier {
    public static final InstanceSupplier2 INSTANCE = new InstanceSupplier2();
    public final Supplier supplier = Suppliers.ofInstance(new CachedSupplierValue());

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return (CachedSupplierValue) this.supplier.get();
    }
}
