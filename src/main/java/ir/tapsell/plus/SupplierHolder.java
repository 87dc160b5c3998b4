/*
 * Wraps one ConfigHolder3 created in the constructor of the static instance; each get returns that
 * same object, typed as ConfigHolder3.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SupplierHolder implements Supplier<ConfigHolder3> {
    public static final SupplierHolder instance = new SupplierHolder();
    public final Supplier<ConfigHolder3> supplier;

    public SupplierHolder() {
        supplier = Suppliers.ofInstance(new ConfigHolder3());
    }

    @Override
    public final ConfigHolder3 get() {
        return supplier.get();
    }
}
