/*
 * Sends a loading or error state to a conversation view that is held only weakly, so a queued
 * runnable does not keep the view alive.
 */
package ir.tapsell.plus;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable {
    public final int mode;
    public final WeakReference reference;

    public WeakRunnable(ConversationView conversationView, int mode) {
        this.mode = mode;
        this.reference = new WeakReference(conversationView);
    }

    @Override
    public final void run() {
        // Mode 0 sends LoadingState and every other mode sends ErrorState. If the view has already
        // been collected, run does nothing.
        switch (this.mode) {
            case 0:
                BaseErrorListener baseErrorListener = (ConversationView) this.reference.get();
                if (baseErrorListener != null) {
                    baseErrorListener.updateState(LoadingState.INSTANCE);
                    break;
                }
                break;
            default:
                baseErrorListener = (ConversationView) this.reference.get();
                if (baseErrorListener != null) {
                    baseErrorListener.updateState(ErrorState.INSTANCE);
                    break;
                }
                break;
        }
    }
}
