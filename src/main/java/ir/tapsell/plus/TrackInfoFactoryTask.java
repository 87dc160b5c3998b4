/*
 * Serves two unrelated callbacks, and the interface method called decides how the two Object
 * fields are read. create() treats them as a DefaultTrackSelector and its Parameters and forwards
 * to DefaultTrackSelector.b. i() treats them as a Context and an Intent, so each instance must be
 * built with the pair matching its use.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.gms.tasks.Task;

import java.util.List;

public final class TrackInfoFactoryTask implements DefaultTrackSelector.TrackInfo.Factory, yw {
    public final Object context;
    public final Object intent;
    public final boolean useIntent;

    public TrackInfoFactoryTask(Object context, Object intent, boolean useIntent) {
        this.context = context;
        this.intent = intent;
        this.useIntent = useIntent;
    }

    @Override
    public List create(int minOverrideIndex, TrackGroup group, int[] formatSupport) {
        return DefaultTrackSelector.b((DefaultTrackSelector) this.context, (DefaultTrackSelector.Parameters) this.intent, this.useIntent, minOverrideIndex, group, formatSupport);
    }

    @Override
    public Object i(Task authResultTask) {
        Context appContext = (Context) this.context;
        Intent previousIntent = (Intent) this.intent;
        // isAvailable is tested first, so h() is read only when it passes. The result must be an
        // Integer, and a null result fails in intValue. If the check fails, the incoming task is
        // returned unchanged.
        if (TaskUtils.isAvailable() && ((Integer) authResultTask.h()).intValue() == 402) {
            return RemoveFromFolderConfirmListener.l(appContext, previousIntent, this.useIntent).continueWith(new SwitchingExecutor(2), new ErrorMapper(21));
        }
        return authResultTask;
    }
}
