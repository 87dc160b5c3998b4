/*
 * Wraps a B0 target as a Runnable: run() calls B0.d(target) when kind is 0 and B0.c(target) for
 * every other kind.
 */
package ir.tapsell.plus;

import com.adivery.sdk.B0;

public final class AdiveryTaskRunner implements Runnable {
    public final int kind;
    public final B0 target;

    public AdiveryTaskRunner(B0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                B0.d(target);
                break;
            default:
                B0.c(target);
                break;
        }
    }

}
