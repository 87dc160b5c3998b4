/*
 * Reacts to an app background-state change by walking every instance held in the static map a.l
 * under the lock a.k. For each instance whose flag e is set, it logs and visits its listener list
 * i. When the change is to foreground, it calls onForeground on the handler held by each
 * listener's own app.
 */
package ir.tapsell.plus;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements AppStateListener {
    public static final AtomicReference sharedRef = new AtomicReference();

    @Override
    public final void onBackgroundChanged(boolean background) {
        synchronized (com.google.firebase.a.k) {
            // Iterates a copy of the map's values, so changes to a.l made during the callbacks do
            // not disturb this loop.
            for (Object app : new ArrayList(com.google.firebase.a.l.values())) {
                com.google.firebase.a firebaseApp = (com.google.firebase.a) app;
                if (firebaseApp.e.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (AppBackgroundListener listener : (CopyOnWriteArrayList<AppBackgroundListener>) firebaseApp.i) {
                        com.google.firebase.a listenerApp = listener.app;
                        // Only a change to foreground (background false) calls onForeground; a
                        // change to background only logs.
                        if (!background) {
                            ((ForegroundHandler) listenerApp.h.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
