/*
 * Factory whose constructor argument order selects the mode: graph first gives mode 0, and
 * supplier first gives mode 1. Both modes read a ServiceConfig from the graph root and pass it to
 * AppUtils.checkValue. Mode 0 then builds a ConfiguredTask with a shared dependency, and mode 1
 * builds a ConfiguredHandler with a handler source.
 */
package ir.tapsell.plus;

public final class ServiceProviderSwitch implements ComponentFactory {

    public final int mode;
    public final ServiceGraph dependency;
    public final ValueSupplier provider;

    public ServiceProviderSwitch(ServiceGraph graph, ContextSupplier contextSupplier) {
        this.mode = 0;
        this.dependency = graph;
        this.provider = contextSupplier;
    }

    @Override
    public final Object getValue() {
        switch (this.mode) {
            case 0: {
                ServiceConfig config = (ServiceConfig) this.dependency.root.instance;
                AppUtils.checkValue(config);
                return new ConfiguredTask(config, (SharedDependency) this.provider.getValue());
            }
            default: {
                HandlerSource source = (HandlerSource) this.provider.getValue();
                ServiceConfig config = (ServiceConfig) this.dependency.root.instance;
                AppUtils.checkValue(config);
                return new ConfiguredHandler(source, config);
            }
        }
    }

    public ServiceProviderSwitch(ContextSupplier contextSupplier, ServiceGraph graph) {
        this.mode = 1;
        this.provider = contextSupplier;
        this.dependency = graph;
    }
}
