/*
 * Holds a back-callback registrar picked by API level, one type on 34 and up and another on 33,
 * and forwards enable and unregister requests for one callback and view to it. Below 33 there is
 * no registrar and both methods do nothing.
 */
package ir.tapsell.plus;

import android.os.Build;
import android.view.View;

public final class BackGestureHelper {
    public final BackCallbackRegistrar backHandler;
    public final BackCallback backCallback;
    public final View view;

    public BackGestureHelper(BackCallback backCallback, View view) {

        this.backHandler = Build.VERSION.SDK_INT >= 34 ? new BackCallbackRegistrarApi34() : Build.VERSION.SDK_INT >= 33 ?
                new BackCallbackRegistrar() : null;

        this.backCallback = backCallback;
        this.view = view;
    }

    public final void setBackEnabled(boolean enableBackCallback) {
        if (backHandler != null) backHandler.updateBackCallback(backCallback, view, enableBackCallback);
    }

    public final void unregisterBack() {
        if (backHandler != null) backHandler.removeBackCallback(view);
    }
}
