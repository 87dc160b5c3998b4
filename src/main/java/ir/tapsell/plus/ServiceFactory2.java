/*
 * Builds one kind of context-based component per instance: create switches on the fixed kind and
 * takes a Context from contextProvider at call time. Kinds 7 to 9 also pass the shared
 * TaskRunners.DEFAULT runner, and any kind outside 0 to 9 falls through to a
 * ContextSignalProvider. Most branches construct a new object on each call.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.zzt;

public final class ServiceFactory2 implements ComponentFactory {

    public final int kind;
    public final ContextProvider contextProvider;

    public ServiceFactory2(ContextProvider contextProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0: {
                ApplicationInfo applicationInfo = contextProvider.getContext().getApplicationInfo();
                AppUtils.checkNotNull(applicationInfo);
                return applicationInfo;
            }
            case 1: {
                final Context context = this.contextProvider.getContext();
                // Returns null when the CONTEXT_INFO_ENABLED setting is false, so callers must
                // accept a null component; the flag is read again on each call.
                return ((Boolean) zzba.zzc().getValue(ConfigKeys.CONTEXT_INFO_ENABLED)).booleanValue() ? zzf.zzf(context) : null;
            }
            case 2:
                return new ClientConnector(this.contextProvider.getContext(), zzt.zzs().zza());
            case 3:
                return ClockImpl.fromContext(this.contextProvider.getContext());
            case 4:
                return new ContextSignalSource(this.contextProvider.getContext());
            case 5:
                return new ContextInfoSource(this.contextProvider.getContext());
            case 6:
                return new ContextDataSource(this.contextProvider.getContext());
            case 7: {
                Context context = this.contextProvider.getContext();
                TaskRunner2 listeningExecutorService = TaskRunners.DEFAULT;
                AppUtils.checkNotNull(listeningExecutorService);
                return new BackgroundSignalSource(context, listeningExecutorService);
            }
            case 8: {
                TaskRunner2 listeningExecutorService2 = TaskRunners.DEFAULT;
                AppUtils.checkNotNull(listeningExecutorService2);
                Context context2 = this.contextProvider.getContext();
                // Kinds 8 and 9 both build SignalCollector2 but with different argument orders and
                // the codes 2 and 6, so different constructors are chosen.
                return new SignalCollector2(listeningExecutorService2, context2, 2);
            }
            case 9: {
                Context context3 = this.contextProvider.getContext();
                TaskRunner2 listeningExecutorService3 = TaskRunners.DEFAULT;
                AppUtils.checkNotNull(listeningExecutorService3);
                return new SignalCollector2(context3, listeningExecutorService3, 6);
            }
            // Reached for kind 10 and any other value, negative ones included.
            default:
                return new ContextSignalProvider(this.contextProvider.getContext());
        }
    }
}
