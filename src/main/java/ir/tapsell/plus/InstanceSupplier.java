/*
 * Shared supplier, exposed as INSTANCE, that creates one SuppliedInstance when constructed and
 * returns that same object from every get call through Guava's Suppliers.ofInstance.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class InstanceSupplier implements Supplier<SuppliedInstance> {
  public static final InstanceSupplier INSTANCE = new InstanceSupplier();
  public final Supplier<SuppliedInstance> supplier;

  public InstanceSupplier() {
    this.supplier = Suppliers.ofInstance(new SuppliedInstance());
  }

  @Override
  public final SuppliedInstance get() {
    return (SuppliedInstance)this.supplier.get();
  }
}
