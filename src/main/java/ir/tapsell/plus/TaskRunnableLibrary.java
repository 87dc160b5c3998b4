package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;

/**
 * The kinds that R8 merged into TaskRunnable besides the emoji panel's sticker tab selection (0),
 * moved here unchanged under their own name so that TaskRunnable builds: flexible-adapter, the
 * material calendar and navigation bar, app-set id fetch, ads video and audio focus, media3
 * playback. Their types are not in the tree and no app class builds them, so this file stays out
 * of the build.
 */
public final class TaskRunnableLibrary implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public TaskRunnableLibrary(PlaybackCore core, int index, boolean flag) {
        this.kind = 11;
        this.target = core;
        this.value = index;
    }

    public TaskRunnableLibrary(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 1) {
            ((FlexibleAdapter) this.target).performScroll(this.value);
        } else if (kind == 2) {
            ((MaterialCalendar) this.target).recyclerView.smoothScrollToPosition(this.value);
        } else if (kind == 3) {
            ((NavigationBarItemView) this.target).updateActiveIndicatorLayoutParams(this.value);
        } else if (kind == 4) {
            ((PositionTarget) this.target).onPosition(this.value);
        } else if (kind == 5) {
            int attempt = this.value;
            AppInfoFetcher fetcher = (AppInfoFetcher) this.target;
            // Waits one second per previous attempt.
            if (attempt > 0) {
                try {
                    Thread.sleep(attempt * 1000);
                } catch (InterruptedException e) {
                }
            }
            AppInfo info;
            try {
                Context context = fetcher.context;
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info = AppInfoLoader.load(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
            } catch (Throwable e) {
                info = null;
            }
            fetcher.result = info;
            // Retries while the result is missing or incomplete, up to a fixed number of attempts.
            if (attempt < 4 && (info == null || !info.hasId()
                    || info.getId().equals("0000000000000000000000000000000000000000000000000000000000000000")
                    || !info.hasDetails() || !info.getDetails().hasTimestamp() || info.getDetails().getTimestamp() == -2L)) {
                int nextAttempt = attempt + 1;
                if (fetcher.active) {
                    fetcher.pendingTask = fetcher.executor.submit(new TaskRunnableLibrary(fetcher, nextAttempt, 5));
                }
            }
        } else if (kind == 6) {
            ((zzbkf) this.target).zze(this.value);
        } else if (kind == 7) {
            ((AudioFocusForwarder) this.target).listener.onAudioFocusChange(this.value);
        } else if (kind == 8) {
            VideoContainer container = (VideoContainer) this.target;
            AdVideoView videoView = container.videoView;
            if (videoView != null) {
                videoView.onWindowVisibilityChanged(this.value);
            }
        } else if (kind == 9) {
            VideoPlayerContainer container = (VideoPlayerContainer) this.target;
            AdVideoView videoView = container.videoView;
            if (videoView != null) {
                videoView.onWindowVisibilityChanged(this.value);
            }
        } else if (kind == 10) {
            ((AttemptRunner) this.target).runAttempt(this.value + 1);
        } else if (kind != 11) {
            Dispatcher dispatcher = (Dispatcher) this.target;
            int newState = this.value;
            PlayerHolder holder = dispatcher.holder;
            IntStateUpdate update = new IntStateUpdate(newState);
            StateSyncer syncer = holder.player.stateSyncer;
            HandlerWrapper callerHandler = syncer.callerHandler;
            Preconditions3.checkState(Looper.myLooper() == callerHandler.handler.getLooper());
            syncer.pendingCount++;
            SyncTask task = new SyncTask(21, syncer, update);
            HandlerWrapper workHandler = syncer.workHandler;
            if (workHandler.handler.getLooper().getThread().isAlive()) {
                workHandler.post(task);
            }
            Integer previousState = (Integer) syncer.state;
            syncer.applyState(newState);
        } else {
            PlaybackCore core = (PlaybackCore) this.target;
            int index = this.value;
            int trackType = core.renderers[index].renderer.trackType;
            AnalyticsDispatcher analytics = core.analytics;
            analytics.sendEvent(analytics.createEventTime(), 1033, new AnalyticsEvent(27, (byte) 0));
        }
    }
}
