/*
 * Base for media browser connection callbacks. Subclasses implement the three connection events,
 * each instance creates its own framework ConnectionCallback wrapping itself, and an internal
 * callback can be attached later.
 */
package ir.tapsell.plus;

import android.media.browse.MediaBrowser;

public abstract class MediaBrowserConnectionCallback {
    InternalConnectionCallback mConnectionCallbackInternal;
    final MediaBrowser.ConnectionCallback mConnectionCallbackFwk = new FrameworkConnectionCallback(this);

    public abstract void onConnected();

    public abstract void onConnectionFailed();

    public abstract void onConnectionSuspended();

    public void setInternalConnectionCallback(InternalConnectionCallback callback) {
        this.mConnectionCallbackInternal = callback;
    }
}
