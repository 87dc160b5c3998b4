/*
 * Builds a new ExecutorBundle on every get call. Each call asks the five stored providers for
 * their current values and casts each to the type the bundle constructor expects. The providers
 * are kept as given at construction. A provider that returns any other type makes get throw
 * ClassCastException.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements SupplierContract {
    public final Provider executorSupplier;
    public final Provider schedulerSupplier;
    public final ClockProvider clockSupplier;
    public final Provider configSupplier;
    public final Provider storeSupplier;

    public ProviderFactory2(
            Provider executorSupplier,
            Provider schedulerSupplier,
            ClockProvider clockSupplier,
            Provider configSupplier,
            Provider storeSupplier
    ) {
        this.executorSupplier = executorSupplier;
        this.schedulerSupplier = schedulerSupplier;
        this.clockSupplier = clockSupplier;
        this.configSupplier = configSupplier;
        this.storeSupplier = storeSupplier;
    }

    @Override
    public final Object get() {
        // The arguments are evaluated in the order the providers are listed. Whether two bundles
        // share parts depends only on whether the providers hand back the same objects.
        return new ExecutorBundle(
                (Executor) executorSupplier.get(),
                (SchedulerImpl) schedulerSupplier.get(),
                (ClockImpl) clockSupplier.get(),
                (ConfigImpl) configSupplier.get(),
                (StoreImpl) storeSupplier.get()
        );
    }
}
