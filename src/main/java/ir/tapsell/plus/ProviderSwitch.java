/*
 * Factory that builds a new component on every getValue call from its suppliers, with mode
 * choosing what is built. Mode 0 combines a config, an executor, a context and a shared dependency
 * into a VideoActiveViewListener. Any other mode builds a DeferredComponent from a lazy wrapper of
 * provider, a service and the parent's option value.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderSwitch implements ComponentFactory {

    public final int mode;
    public final ContextSupplier provider;
    public final ValueSupplier firstSupplier;
    public final ValueSupplier secondSupplier;
    public final ValueSupplier thirdSupplier;

    public ProviderSwitch(ContextSupplier provider, ContextSupplier firstSupplier, ContextSupplier secondSupplier, Object obj, int i) {
        this.mode = i;
        this.provider = provider;
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
        // The fourth argument must be a ValueSupplier; any other object throws ClassCastException
        // here.
        this.thirdSupplier = (ValueSupplier) obj;
    }

    @Override
    public final Object getValue() {
        switch (this.mode) {
            case 0: {
                ComponentConfig config = (ComponentConfig) this.provider.getValue();
                Executor executor = (Executor) this.firstSupplier.getValue();
                Context context = (Context) this.secondSupplier.getValue();
                SharedDependency dependency = (SharedDependency) this.thirdSupplier.getValue();
                return new VideoActiveViewListener(executor, new ContextComponent(context, config), dependency);
            }
            default: {
                // provider is wrapped through ContextSupplier.lazyOf instead of being read now,
                // unlike the other three suppliers.
                LazyValue lazyProvider = ContextSupplier.lazyOf(this.provider);
                ComponentService service = (ComponentService) this.firstSupplier.getValue();
                // Resolved for its side effects; the value itself is not used.
                AuxiliaryService auxiliary = (AuxiliaryService) this.secondSupplier.getValue();
                ParentComponent parent = (ParentComponent) this.thirdSupplier.getValue();
                return new DeferredComponent(lazyProvider, service, parent.getOptions().getOptionValue());
            }
        }
    }
}
