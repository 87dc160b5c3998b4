/*
 * Handles an error by queueing an ErrorRunnable on the activity's UI thread with the stored title,
 * message and params, then passing the error bundle to the base listener.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public final class ActivityErrorNotifier extends BaseErrorListener {
    public final Activity activity;
    public final Map params;
    public final String message;
    public final String title;

    public ActivityErrorNotifier(
            SdkConfig sdkConfig,
            PinListenerFactory pinListenerFactory,
            Activity activity,
            String title,
            String message,
            Map params) {
        super(pinListenerFactory);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.params = params;
    }

    @Override
    public final void onError(Bundle errorBundle) {
        // Off the main thread this only posts the runnable, so super.onError below can finish
        // before the runnable runs.
        activity.runOnUiThread(new ErrorRunnable(
                (Object) activity, (Object) title, (Object) message, (Object) params, 3));
        super.onError(errorBundle);
    }
}
