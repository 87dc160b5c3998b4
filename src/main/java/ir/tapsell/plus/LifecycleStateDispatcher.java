/*
 * Lifecycle observer that forwards each state change, with its source owner and event, to one of
 * two static handlers chosen by kind.
 */
package ir.tapsell.plus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleStateDispatcher implements LifecycleEventObserver {

    // Tags the type of delegate we're wrapping.
    public final int kind;

    public final Object target;

    public LifecycleStateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The target's runtime type must match the kind: a ClaimRequest for 0, and a
        // SavedStateRegistryImpl for any other value; otherwise the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                Lifecycle.a((ClaimRequest) target, source, event);
                break;
            default:
                androidx.savedstate.internal.SavedStateRegistryImpl.a((SavedStateRegistryImpl) target, source, event);
                break;
        }
    }
}
