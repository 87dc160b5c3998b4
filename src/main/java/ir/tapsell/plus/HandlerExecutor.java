/*
 * Executor that runs each task by posting it to an Android Handler, so tasks run on that handler's
 * looper thread in post order.
 */
package ir.tapsell.plus;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Every kind, listed or default, posts the runnable the same way. The kind does not change
        // behaviour here.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }

    /**
     * Fixes kind at 2 and keeps only the handler.
     */
    public HandlerExecutor(IconScrollListener iconScrollListener, Handler handler) {
        this.kind = 2;
        this.handler = handler;
    }
}
