/*
 * Factory that builds a new SignalGenerator on each get() from four suppliers: a scheduled
 * executor, two request-related values and a RequestTracker.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.nonagon.signalgeneration.zza;
import com.google.android.gms.ads.nonagon.signalgeneration.zzj;

import java.util.concurrent.ScheduledExecutorService;

public final class SignalGenerationProvider implements ComponentFactory {
    public final ContextSupplier executorSupplier;
    public final ContextSupplier requestSupplier;
    public final ContextSupplier tokenSupplier;
    public final ContextSupplier signalProvider;

    public SignalGenerationProvider(ContextSupplier executorSupplier, ContextSupplier requestSupplier, ContextSupplier tokenSupplier, ContextSupplier signalProvider) {
        this.executorSupplier = executorSupplier;
        this.requestSupplier = requestSupplier;
        this.tokenSupplier = tokenSupplier;
        this.signalProvider = signalProvider;
    }

    @Override
    public final SignalGenerator get() {
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorSupplier.get();
        zzj requestInfo = (zzj) this.requestSupplier.get();
        zza tokenInfo = (zza) this.tokenSupplier.get();
        RequestTracker requestTracker = (RequestTracker) this.signalProvider.get();
        return new SignalGenerator(scheduledExecutorService, requestInfo, tokenInfo, requestTracker);
    }
}
