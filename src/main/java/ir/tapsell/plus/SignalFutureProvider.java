/*
 * Holds a fixed kind tag and four dependencies supplied at construction. buildSignalPlaceholder
 * returns null.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalFutureProvider implements ComponentFactory {
    public final int kind;
    public final TimeSource configProvider;
    public final ValueSupplier contextSupplier;
    public final ValueSupplier adSupplier;
    public final ValueSupplier timeSupplier;

    /**
     * Arguments do not map to fields in name order. The first goes to adSupplier, the third to
     * contextSupplier and the fourth to timeSupplier. This constructor always sets kind to 1.
     */
    public SignalFutureProvider(ContextSupplier contextSupplier, TimeSource timeSource, ContextHolder contextHolder, ContextSupplier contextSupplier2) {
        this.kind = 1;
        this.adSupplier = contextSupplier;
        this.configProvider = timeSource;
        this.contextSupplier = contextHolder;
        this.timeSupplier = contextSupplier2;
    }

    /**
     * Always returns null, so callers must handle a missing placeholder.
     */
    public gx4Placeholder buildSignalPlaceholder() {
        return null;
    }
}
