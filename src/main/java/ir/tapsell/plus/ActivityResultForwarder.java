/*
 * Adapts an ActivityResultCallback to one of two static handlers, chosen by the kind tag given at
 * construction, and passes each received result together with the stored target.
 */
package ir.tapsell.plus;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

public final class ActivityResultForwarder implements ActivityResultCallback {
    // Tags the type of delegate we're wrapping.
    public final int kind;

    public final ResultHandler target;

    public ActivityResultForwarder(int kind, ResultHandler target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onActivityResult(Object result) {
        // Only kind 0 routes to ActivityResultCallerKt.a; every other value, including negatives,
        // falls through to b.
        switch (kind) {
            case 0:
                ActivityResultCallerKt.a(target, result);
                break;
            default:
                ActivityResultCallerKt.b(target, result);
                break;
        }
    }
}
