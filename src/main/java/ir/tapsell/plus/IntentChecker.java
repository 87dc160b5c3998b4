/*
 * Wraps a Context to ask the package manager whether any activity resolves an Intent, and as an
 * ObjectConsumer hands that context to each ContextHandler it receives.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;

public final class IntentChecker implements ObjectConsumer {
    public Context context;
    /**
     * Built with the no-argument constructor, so its context is null.
     */
    public static final IntentChecker INSTANCE = new IntentChecker();

    public IntentChecker() {
    }

    @Override // ir.tapsell.plus.ObjectConsumer
    public void accept(Object obj) {
        ((ContextHandler) obj).handle(this.context);
    }

    public IntentChecker(Context context, int i) {
        // Mode 2 stores the context unchecked; every other mode rejects null.
        switch (i) {
            case 2:
                this.context = context;
                return;
            default:
                ActiveChecker.checkNotNull(context, "Context can not be null");
                this.context = context;
                return;
        }
    }

    public boolean canResolve(Intent intent) {
        ActiveChecker.checkNotNull(intent, "Intent can not be null");
        return !this.context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
