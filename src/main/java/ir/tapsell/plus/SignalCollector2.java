/*
 * Produces one signal future per kind, submitting a task to the callback cast as a task runner or
 * returning an already completed result when a config or feature flag turns the signal off. The
 * same kind also picks the count returned by getRetryCount. Any kind outside 0 to 6 gets the
 * default task and a count of 39, and the context supplies the content resolver and battery
 * status.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalCollector2 implements FutureProvider {
    /**
     * Drives both the task chosen in getFuture and the returned count; fixed at construction.
     */
    public final int kind;
    /**
     * Cast to TaskRunner2 without a check whenever a task is submitted, so it must be that type.
     */
    public final PublisherCallback callback;
    public final Context context;

    public SignalCollector2(Context context, PublisherCallback publisherCallback, int i) {
        this.kind = i;
        this.context = context;
        this.callback = publisherCallback;
    }

    /**
     * Differs from the other constructor only in parameter order; both store the same three
     * fields.
     */
    public SignalCollector2(PublisherCallback publisherCallback, Context context, int i) {
        this.kind = i;
        this.callback = publisherCallback;
        this.context = context;
    }

    /**
     * Registering a null receiver returns the current sticky battery broadcast without subscribing
     * to later ones.
     */
    public Intent getBatteryStatus() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // The helper path is taken only when the config key's Boolean is true and the SDK is 33 or
        // newer; otherwise the context registers directly.
        if (!((Boolean) zzba.zzc().a(ConfigKeys.BATTERY_RECEIVER_ENABLED)) || Build.VERSION.SDK_INT < 33) {
            return this.context.registerReceiver(null, intentFilter);
        }
        return BatteryUtils.registerReceiver(this.context, intentFilter);
    }

    @Override
    public final ListenableFuture getFuture() {
        int i = this.kind;
        PublisherCallback publisherCallback = this.callback;
        switch (i) {
            case 0:
                // When this key's Boolean is false, an already completed result is returned and no
                // task is submitted.
                if (!((Boolean) zzba.zzc().a(ConfigKeys.CONTENT_RESOLVER_ENABLED)).booleanValue()) {
                    return Checks.immediateFuture(new SignalResult(0, null, false));
                }
                ContentResolver contentResolver = this.context.getContentResolver();
                // A missing content resolver yields the same completed result as the disabled
                // case.
                if (contentResolver != null) {
                    return ((TaskRunner2) publisherCallback).submit(new SignalTask(contentResolver, 12));
                }
                return Checks.immediateFuture(new SignalResult(0, null, false));
            case 1:
                return ((TaskRunner2) publisherCallback).submit(new SignalTask(this, 15));
            case 2:
                return ((TaskRunner2) publisherCallback).submit(new SignalTask(this, 16));
            case 3:
                return ((TaskRunner2) publisherCallback).submit(new SignalTask(this, 18));
            case 4:
                return ((TaskRunner2) publisherCallback).submit(new SignalTask(this, 19));
            case 5:
                return ((TaskRunner2) publisherCallback).submit(new SignalTask(this, 28));
            case 6:
                // Kind 6 submits a task only while the feature flag is on; otherwise it completes
                // at once with an error result built from -1 and -1.
                return ((Boolean) FeatureFlags.enabled.get()).booleanValue() ? ((TaskRunner2) publisherCallback).submit(new SignalTask(this, 29)) : Checks.immediateFuture(new SignalErrorResult(-1, -1));
            default:
                break;
        }
        // Only kinds outside 0 to 6 reach this default task, because each listed case returns
        // earlier.
        return ((TaskRunner2) publisherCallback).submit(new DefaultSignalTask(this, 1));
    }

    @Override
    public final int getRetryCount() {
        // Worked example: kind 4 returns 57, kind 5 returns 37, kind 6 returns 59, and an unlisted
        // kind such as 7 or -1 returns 39.
        int i = this.kind;
        if (i == 0) {
            return 61;
        }
        if (i == 1) {
            return 13;
        }
        if (i == 2) {
            return 14;
        }
        if (i == 3) {
            return 18;
        }
        if (i == 4) {
            return 57;
        }
        return i != 5 ? i != 6 ? 39 : 59 : 37;
    }
}
