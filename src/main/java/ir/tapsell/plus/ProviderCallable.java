/*
 * Callable that returns the value of one of three providers in a ProviderSet, chosen by a type
 * code fixed at construction.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {

    public final ProviderSet providers;
    public final int type;

    public ProviderCallable(ProviderSet providerSet, int type) {
        this.providers = providerSet;
        this.type = type;
    }

    @Override
    public final Object call() {
        // Codes 2, 3 and 4 pick the first, second and third provider. Any other code goes to
        // TypedDelegate.throwIllegalArgument, and null is returned only if that call returns
        // normally.
        switch (this.type) {
            case 2:
                return this.providers.firstProvider.get();
            case 3:
                return this.providers.secondProvider.get();
            case 4:
                return this.providers.thirdProvider.get();
            default:
                TypedDelegate.throwIllegalArgument();
                return null;
        }
    }
}
