/*
 * Exposes one shared LazyConfig through the static instance. Suppliers.ofInstance fixes the value
 * when the constructor runs, so every get returns that same object.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier implements Supplier<Object> {
    public static final SingletonSupplier instance = new SingletonSupplier();
    public final Supplier<LazyConfig> supplier;

    public SingletonSupplier() {
        supplier = Suppliers.ofInstance(new LazyConfig());
    }

    @Override
    public final Object get() {
        return supplier.get();
    }

    /**
     * This only calls get. The LazyConfig already exists once the class has loaded and instance
     * has been built.
     */
    public static void preload() {
        instance.supplier.get();
    }
}
