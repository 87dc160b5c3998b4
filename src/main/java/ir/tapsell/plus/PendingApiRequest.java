/*
 * Base for a request bound to an ih: it starts pending and keeps a client id and options. On
 * cancel it clears pending and calls remove on manager.r while synchronized on it.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class PendingApiRequest {
    public final Bundle options;
    /**
     * Always the same object as manager.
     */
    public final ih client;
    public final ih manager;
    public final int clientId;
    /**
     * TRUE from the constructor, and null after clearPending.
     */
    public Boolean pending;
    public boolean canceled;

    public PendingApiRequest(ih baseGoogleApiClient, int clientId, Bundle options) {
        this.manager = baseGoogleApiClient;
        this.client = this.manager;
        this.pending = Boolean.TRUE;
        this.canceled = false;
        this.clientId = clientId;
        this.options = options;
    }

    public final void clearPending() {
        synchronized (this) {
            this.pending = null;
        }
    }

    public abstract void onFailed(ConnectionResult status);

    public final void cancel() {
        this.clearPending();
        ih manager = this.manager;
        synchronized (manager.r) {
            manager.r.remove(this);
        }
    }

    public abstract boolean shouldRetry();
}
