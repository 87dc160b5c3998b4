/*
 * Builds one of two components on each create() call, chosen by which constructor set type. Type 0
 * reads a Context from contextSupplier, version info from requestSource (which must be a
 * ParcelSource) and parameters from timeSource, then builds a ChainedTransform. Type 1 reads a
 * ConfigSnapshot from requestSource, parameters from timeSource and a String from contextSupplier,
 * then builds a ConfigReader. Each call fetches fresh values and returns a new object.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ServiceFactory implements ComponentFactory {
    public final int type;
    public final ContextSupplier contextSupplier;
    public final ValueSupplier requestSource;
    public final TimeSource timeSource;

    public ServiceFactory(
            ContextSupplier contextSupplier,
            ValueSupplier requestSource,
            TimeSource timeSource) {
        this.type = 0;
        this.contextSupplier = contextSupplier;
        this.requestSource = requestSource;
        this.timeSource = timeSource;
    }

    /**
     * The parameter order differs from the type-0 constructor: the first ContextSupplier becomes
     * requestSource and the last one becomes contextSupplier.
     */
    public ServiceFactory(
            ContextSupplier requestSource,
            TimeSource timeSource,
            ContextSupplier contextSupplier) {
        this.type = 1;
        this.requestSource = requestSource;
        this.timeSource = timeSource;
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 0:
                Context context = (Context) this.contextSupplier.getValue();
                VersionInfoParcel versionInfoParcel = ((ParcelSource) this.requestSource).getVersionInfo();
                AdRequestParams adRequestParams = this.timeSource.get();
                return new ChainedTransform(
                        context,
                        0,
                        versionInfoParcel,
                        adRequestParams
                );
            default:
                ConfigSnapshot configSnapshot = (ConfigSnapshot) this.requestSource.getValue();
                AdRequestParams adRequestParams2 = this.timeSource.get();
                String str = (String) this.contextSupplier.getValue();
                return new ConfigReader(
                        configSnapshot,
                        adRequestParams2,
                        str
                );
        }
    }
}
