/*
 * Factory whose get builds a fresh ExecutorAdDelegate on each call. It wraps the ad module's
 * current source in a NativeAdAdapter and pairs it with an executor taken from the supplier.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class ExecutorBackedProvider implements ComponentFactory {
    public final NativeAdModule sourceProvider;
    public final ValueSupplier executorProvider;

    public ExecutorBackedProvider(NativeAdModule sourceProvider,
                            BoundValueSupplier executorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        NativeAd2 source2 = sourceProvider.adSource.provide();
        NativeAdAdapter source = new NativeAdAdapter(source2);
        // The supplied value is cast, so anything that is not an Executor fails here with
        // ClassCastException.
        Executor value = (Executor) executorProvider.getValue();
        return new ExecutorAdDelegate(source, value);
    }
}
