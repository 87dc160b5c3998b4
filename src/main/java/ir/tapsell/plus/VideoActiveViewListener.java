/*
 * Records active-view events for a video ad in one shared ActiveViewState. While active is true
 * and a web view is attached, it turns that state into JSON and hands it to an executor as a
 * TaskRunnable. The state is updated even while inactive, so reportState sends the latest event.
 */
package ir.tapsell.plus;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.util.zze;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoActiveViewListener implements ActiveViewListener {

    public final ActiveViewState state = new ActiveViewState();
    public final Executor executor;
    public final ActiveViewJsonMapper jsonMapper;
    public final Clock clock;
    public AdWebView webView;
    public boolean active;
    public boolean forceInactive;

    public VideoActiveViewListener(Executor executor, ActiveViewJsonMapper activeViewJsonMapper, Clock clock) {
        this.active = false;
        this.forceInactive = false;
        this.executor = executor;
        this.jsonMapper = activeViewJsonMapper;
        this.clock = clock;
    }

    @Override
    public final void onActiveViewEvent(ActiveViewEvent event) {
        ActiveViewState activeViewState = this.state;
        // When forceInactive is set, it overrides the event and the view is reported as not
        // visible.
        activeViewState.visible = this.forceInactive ? false : event.visible;
        // The time comes from elapsedRealtime, a monotonic clock counted since boot that changes
        // to the wall clock do not move.
        activeViewState.timestamp = SystemClock.elapsedRealtime();
        activeViewState.event = event;
        if (this.active) {
            reportState();
        }
    }

    public final void reportState() {
        try {
            JSONObject json = this.jsonMapper.toJson(this.state);
            // Without a web view, the JSON is built and then dropped.
            if (this.webView != null) {
                this.executor.execute(new TaskRunnable(16, this, json));
            }
        } catch (JSONException e) {
            // A JSONException is logged here rather than thrown, so callers of onActiveViewEvent
            // never see it.
            zze.zzb("Failed to call video active view js", e);
        }
    }
}
