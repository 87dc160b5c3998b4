/*
 * Base for a connection to a remote ad request service. It holds the client, a shared lock, flags
 * and a future. A failed connection completes the future with an exception. disconnectClient marks
 * the connection disposed and disconnects under the lock. attachLogging adds a failure reporter to
 * a future when either reporting flag is on.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbv;

import java.util.concurrent.Executor;

public abstract class RemoteServiceConnection implements ServiceConnectionCallbacks, ConnectionFailureListener {
    public zzcbv connectionHolder;
    public AdRequestServiceClient client;
    /**
     * Completed with RemoteServiceException(1) when the connection fails, so waiters see the
     * failure.
     */
    public final SettableFuture2 resultFuture = new SettableFuture2();
    public final Object lock = new Object();
    public boolean initialized = false;
    public boolean disposed = false;

    public static void attachLogging(Context context, SettableFuture2 settableFuture2, Executor executor) {
        // A listener is added only if reportFailuresFlag or logFailuresFlag is true. With both
        // false the future is left unchanged.
        if (((Boolean) FeatureFlags.reportFailuresFlag.value()).booleanValue() || ((Boolean) FeatureFlags.logFailuresFlag.value()).booleanValue()) {
            settableFuture2.addListener(new FutureCallbackRunnable(0, settableFuture2, new FailureReporter(context)), executor);
        }
    }

    public final void disconnectClient() {
        // Holding the lock keeps setting disposed and disconnecting atomic for other code that
        // syncs on the same lock.
        synchronized (this.lock) {
            this.disposed = true;
            // Disconnects only if connected or still connecting.
            if (this.client.isConnected() || this.client.isConnecting()) {
                this.client.disconnect();
            }
            // Pushes queued binder commands from this thread to the kernel after the disconnect.
            Binder.flushPendingCommands();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        int ignored = zze.zza;
        zzo.zzd("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        int ignored = zze.zza;
        zzo.zzd("Disconnected from remote ad request service.");
        // The exception carries code 1.
        this.resultFuture.setException(new RemoteServiceException(1));
    }
}
