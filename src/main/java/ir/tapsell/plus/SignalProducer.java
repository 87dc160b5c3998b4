/*
 * Produces one kind of signal as a ListenableFuture. The kind number fixed at construction selects
 * how the future is built and the number getRetryCount returns. The two Object fields are cast per
 * kind: dependency holds an executor, context or callback, and source holds a signal source,
 * intent or string. Some kinds complete at once with an immediate future. Others submit a task
 * built around this producer to the callback's task runner, or chain transforms on an executor.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class SignalProducer implements FutureProvider {
    public final int kind;
    public final Object dependency;
    public final Object source;

    @Override
    public final ListenableFuture getFuture() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // When the bypass setting is on, kind 0 skips the source and yields a signal built
                // with null. Otherwise it maps the source's fetched future with sourceResult on
                // the given executor.
                ConfigKey configKey = ConfigKeys.bypassSignalSource;
                if (((Boolean) zzba.zzc().get(configKey)).booleanValue()) {
                    return Checks.immediateFuture(new ValueSignal(null, 1));
                }
                return Checks.transform(((SignalSource) this.source).fetch(), SignalMappers.sourceResult, (Executor) this.dependency);
            case 1:
                return ((TaskRunner2) ((PublisherCallback) this.dependency)).submit(new SignalTask(this, 14));
            case 2:
                zze.zza("HsdpMigrationSignal.produce");
                ConfigKey configKey2 = ConfigKeys.hsdpMigrationSignalEnabled;
                if (!((Boolean) zzba.zzc().get(configKey2)).booleanValue()) {
                    return Checks.immediateFuture(new FlagSignal(1, null));
                }
                // The intent counts as supported only if the package manager resolves an activity
                // for it. Any exception is reported and leaves the flag false, so the future still
                // completes normally.
                boolean z = false;
                try {
                    PackageManager packageManager = ((Context) this.dependency).getPackageManager();
                    if (((Intent) this.source).resolveActivity(packageManager) != null) {
                        zze.zza("HSDP intent is supported");
                        z = true;
                    }
                } catch (Exception e) {
                    zzt.zzh().report("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                }
                return Checks.immediateFuture(new FlagSignal(1, Boolean.valueOf(z)));
            case 3:
                return ((TaskRunner2) ((PublisherCallback) this.dependency)).submit(new SignalTask(this, 22));
            case 4:
                return ((TaskRunner2) ((PublisherCallback) this.dependency)).submit(new SignalTask(this, 24));
            case 5:
                // The stored string is wrapped in an immediate future and mapped. On any Throwable
                // the error handler supplies the result, and both steps run on the same executor.
                return Checks.catching(Checks.transform(Checks.immediateFuture((String) this.source), SignalMappers.stringResult, (Executor) this.dependency), Throwable.class, new SignalErrorHandler(this, 10), (Executor) this.dependency);
            default:
                return ((TaskRunner2) ((PublisherCallback) this.dependency)).submit(new DefaultSignalTask(this, 3));
        }
    }

    @Override
    public final int getRetryCount() {
        switch (kind) {
            case 0:
                return 10;
            case 1:
                return 54;
            case 2:
                return 60;
            case 3:
                return 23;
            case 4:
                return 62;
            case 5:
                return 41;
            default:
                return 48;
        }
    }

    /**
     * Shortcut for kind 1, which needs the callback in dependency to submit its task.
     */
    public SignalProducer(VersionInfoParcel versionInfoParcel, PublisherCallback callback) {
        this.kind = 1;
        this.source = versionInfoParcel;
        this.dependency = callback;
    }

    public SignalProducer(int kind, Object dependency, Object source) {
        this.kind = kind;
        this.dependency = dependency;
        this.source = source;
    }
}
