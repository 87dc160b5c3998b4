/*
 * Connects to a remote service on its own handler thread, sends one request built from the app id,
 * client tag and a signal value, and puts the reply into a blocking queue that a consumer can take
 * from. Suspension and connection failure put an empty response instead, so a waiting taker is
 * released. Each outcome is reported to the optional logger with an event code and the time
 * elapsed since construction. After the request path finishes, the client disconnects and quits
 * its thread, so an instance serves a single request.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfzu;
import com.google.android.gms.internal.ads.zzfzw;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassDgClient implements ServiceConnectionCallbacks, ServiceConnectionFailedListener {

    public final LinkedBlockingQueue responses;
    public final long startTime;
    public final CpuArch signalSource;
    public final String appId;
    public final String clientTag;
    public final DiagnosticLogger listener;
    public final HandlerThread thread;
    public final ConnectionController client;

    public GassDgClient(Context context, CpuArch source, String appId, String clientTag, DiagnosticLogger listener) {
        this.appId = appId;
        this.signalSource = source;
        this.clientTag = clientTag;
        this.listener = listener;
        this.thread = new HandlerThread("GassDGClient");
        // The thread must be started before its looper is handed to the connection controller
        // below.
        this.thread.start();
        // Baseline for every duration reported through notifyListener.
        this.startTime = System.currentTimeMillis();
        this.client = new ConnectionController(context, this.thread.getLooper(), this, this, 19621000);
        this.responses = new LinkedBlockingQueue();
        // Connecting comes last, after the queue exists, because callbacks on the handler thread
        // write into it.
        this.client.checkAvailabilityAndConnect();
    }

    public void disconnectClient() {
        RemoteServiceClient serviceClient = this.client;
        // Disconnects only while connected or connecting, so calling this again after cleanup does
        // nothing.
        if (serviceClient != null && (serviceClient.isConnected() || this.client.isConnecting())) {
            this.client.disconnect();
        }
    }

    public void notifyListener(int i, long j, Exception exc) {
        DiagnosticLogger diagnosticLogger = this.listener;
        if (diagnosticLogger != null) {
            // Reports elapsed milliseconds, for example a start of 1000 and a current time of 1250
            // give 250.
            diagnosticLogger.reportEvent(i, System.currentTimeMillis() - j, exc);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            notifyListener(4011, this.startTime, null);
            // An empty response is queued so a consumer blocked on the queue is not left waiting;
            // an interruption while putting is ignored.
            this.responses.put(new zzfzw());
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        long j = this.startTime;
        HandlerThread handlerThread = this.thread;
        GassServiceProxy service = null;
        try {
            // If the service cannot be obtained it stays null, nothing is queued and the thread is
            // not quit on this path.
            service = (GassServiceProxy) this.client.getService();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        if (service != null) {
            try {
                CpuArch signalSourceProvider = this.signalSource;
                String abi = this.appId;
                String abi2 = this.clientTag;
                zzfzu request = new zzfzu(abi, 1, abi2, 1, signalSourceProvider.getValue());
                Parcel requestParcel = service.newRequestParcel();
                ParcelHelper.writeParcelable(requestParcel, request);
                // Sends the request under transaction code 3; the reply parcel is recycled once
                // the response has been read from it.
                Parcel replyParcel = service.transact(requestParcel, 3);
                zzfzw response = (zzfzw) ParcelHelper.readParcelable(replyParcel, zzfzw.CREATOR);
                replyParcel.recycle();
                notifyListener(5011, j, null);
                this.responses.put(response);
            } catch (Throwable th) {
                try {
                    notifyListener(2010, j, new Exception(th));
                } catch (Throwable th2) {
                    disconnectClient();
                    handlerThread.quit();
                    throw th2;
                }
            }
            disconnectClient();
            handlerThread.quit();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            notifyListener(4012, this.startTime, null);
            this.responses.put(new zzfzw());
        } catch (InterruptedException unused) {
        }
    }
}
