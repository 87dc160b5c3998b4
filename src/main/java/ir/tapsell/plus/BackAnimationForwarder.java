/*
 * Adapts platform predictive-back callbacks to a BackCallback, wrapping each BackEvent in
 * BackEventCompat; start, progress and cancel are forwarded only while the dispatcher reports an
 * in-progress callback.
 */
package ir.tapsell.plus;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationForwarder implements OnBackAnimationCallback {
    public final BackDispatcher dispatcher;
    public final BackCallback callback;

    public BackAnimationForwarder(BackDispatcher dispatcher, BackCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    public final void onBackCancelled() {
        if (this.dispatcher.inProgressCallback != null) {
            this.callback.cancelBackProgress();
        }
    }

    public final void onBackInvoked() {
        // Invocation is forwarded unconditionally, unlike the other three events, so the back
        // action runs even when no progress is being tracked.
        this.callback.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.dispatcher.inProgressCallback != null) {
            BackEventCompat backEventCompat = new BackEventCompat(backEvent);
            this.callback.updateBackProgress(backEventCompat);
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.dispatcher.inProgressCallback != null) {
            BackEventCompat backEventCompat = new BackEventCompat(backEvent);
            this.callback.startBackProgress(backEventCompat);
        }
    }
}
