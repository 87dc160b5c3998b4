/*
 * Connects to a cache service and sends cache requests to it in Binder parcels. init records the
 * application context once and, depending on two ads flags, connects at once or registers a
 * deferred listener. connect builds a CacheClient and starts it, requestCache transacts with the
 * service, and disconnect tears the connection down. Each of these methods works under lock.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzbhr;

import java.util.concurrent.ScheduledFuture;

public final class CacheServiceConnector {
    public Context context;
    public CacheService service;
    public CacheClient client;
    public ScheduledFuture pendingFuture = null;
    public final ConnectorTask task = new ConnectorTask(this, 21);
    public final Object lock = new Object();

    public final void init(Context context) {
        if (context != null) {
            synchronized (this.lock) {
                // Only the first non-null context is kept, and later calls return without reading
                // the flags or connecting.
                if (this.context == null) {
                    this.context = context.getApplicationContext();
                    AdsFlag eagerFlag = AdsFlags.cacheConnectOnInit;
                    // The eager flag wins. The deferred listener is registered only when eager
                    // connecting is off and the deferred flag is on, and with both flags off
                    // nothing connects here.
                    if (((Boolean) zzba.zzc().get(eagerFlag)).booleanValue()) {
                        connect();
                    } else {
                        AdsFlag deferredFlag = AdsFlags.cacheConnectDeferred;
                        if (((Boolean) zzba.zzc().get(deferredFlag)).booleanValue()) {
                            DeferredConnectListener listener = new DeferredConnectListener(this);
                            zzt.zzg().addListener(listener);
                        }
                    }
                }
            }
        }
    }

    public final void connect() {
        synchronized (this.lock) {
            // Without a context from init no client can be built, and an existing client means a
            // connection is already up or pending, so no second one is made.
            if (this.context == null) {
                return;
            }
            if (this.client != null) {
                return;
            }
            CacheClient c = createClient(new ConnectionCallback(this, 19), new ConnectionFailedCallback(this, 18));
            this.client = c;
            c.checkAvailabilityAndConnect();
        }
    }

    /**
     * Synchronized on this rather than lock, so connect, which calls it while holding lock, holds
     * both monitors.
     */
    public final synchronized CacheClient createClient(ConnectionCallback callback, ConnectionFailedCallback failedCallback) {
        return new CacheClient(this.context, zzt.zzs().zza(), callback, failedCallback, 0);
    }

    public final void disconnect() {
        synchronized (this.lock) {
            CacheClient current = this.client;
            if (current == null) {
                return;
            }
            // Only an active or pending connection is disconnected, but client and service are
            // cleared in every case so the next connect starts fresh.
            if (current.isConnected() || this.client.isConnecting()) {
                this.client.disconnect();
            }
            this.client = null;
            this.service = null;
            Binder.flushPendingCommands();
        }
    }

    public final zzbho requestCache(zzbhr zzbhr) {
        synchronized (this.lock) {
            // A null service is treated as not connected, and the caller gets an empty zzbho
            // instead of an exception.
            if (this.service == null) {
                return new zzbho();
            }
            RemoteException remoteException;
            try {
                boolean extended = this.client.hasExtendedApi();
                CacheService cacheService = this.service;
                Parcel p = cacheService.obtainData();
                ParcelHelper.writeParcelable(p, zzbhr);
                Parcel r;
                zzbho zzbho2;
                // The transaction code is 2 when hasExtendedApi is true and 1 otherwise, and the
                // reply parcel is recycled after its result is read.
                if (extended) {
                    r = cacheService.transact(p, 2);
                    zzbho2 = (zzbho) ParcelHelper.readParcelable(r, zzbho.CREATOR);
                    r.recycle();
                    return zzbho2;
                }
                r = cacheService.transact(p, 1);
                zzbho2 = (zzbho) ParcelHelper.readParcelable(r, zzbho.CREATOR);
                r.recycle();
                return zzbho2;
            } catch (RemoteException e) {
                remoteException = e;
            }
            int i = zze.zza;
            // A RemoteException is logged and answered with an empty zzbho, the same result as
            // having no service.
            zzo.zzg("Unable to call into cache service.", remoteException);
            return new zzbho();
        }
    }
}
