/*
 * Shares one prepared source among several callers and tracks which of them are enabled. The first
 * prepareSource call binds the source to the calling thread's looper and starts
 * prepareSourceInternal. Later callers are enabled and handed the current timeline if one exists.
 * setTimeline forwards each new timeline to every registered caller. onEnable and onDisable run
 * only when the enabled set turns non-empty or empty, and releaseSource resets the shared state
 * and calls releaseSourceInternal once the last caller leaves.
 */
package ir.tapsell.plus;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource {
    /**
     * Every caller from prepareSource. setTimeline notifies them in order, and releaseSource tears
     * down once this list empties.
     */
    public final ArrayList sourceListeners = new ArrayList(1);
    public final HashSet enabledListeners = new HashSet(1);
    public final dr6 eventDispatcher = new dr6(new CopyOnWriteArrayList(), null);
    public final dr6 drmDispatcher = new dr6(new CopyOnWriteArrayList(), null);
    /**
     * Non-null from the first prepareSource until the last releaseSource, so it marks the source
     * as prepared.
     */
    public Looper looper;
    public lm3 timeline;
    public zl6 playerId;
    public dx2 transferListener;

    public abstract iu6 createPeriod(ku6 periodId, tw2 allocator, long startPosition);

    public abstract q73 getMediaItem();

    public void onSourceCreated() {
    }

    public void onSourceDestroyed() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public abstract void updateMediaItem(q73 mediaItem);

    public abstract void prepareSourceInternal(n96 transferListener);

    public abstract void releasePeriod(iu6 period);

    public abstract void releaseSourceInternal();

    public final void setTimeline(lm3 timeline) {
        this.timeline = timeline;
        ArrayList arrayList = this.sourceListeners;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((mu6) arrayList.get(i)).a(this, timeline);
        }
    }

    public final void prepareSource(mu6 caller, zl6 playerId, dx2 transferListener) {
        Looper myLooper = Looper.myLooper();
        Looper currentLooper = this.looper;
        // The condition holds only when the source is unprepared or this call runs on the looper
        // it was prepared on.
        MessageBodyCodec.u(currentLooper == null || currentLooper == myLooper);
        this.playerId = playerId;
        this.transferListener = transferListener;
        // Read before the caller is added, so the first caller gets no timeline here and waits for
        // setTimeline.
        lm3 currentTimeline = this.timeline;
        this.sourceListeners.add(caller);
        if (this.looper == null) {
            this.looper = myLooper;
            // Added directly rather than through enableSource, so onEnable is not called for the
            // first caller.
            this.enabledListeners.add(caller);
            transferListener.getClass();
            prepareSourceInternal(transferListener);
        } else if (currentTimeline != null) {
            enableSource(caller);
            caller.a(this, currentTimeline);
        }
    }

    public final void enableSource(mu6 caller) {
        this.looper.getClass();
        HashSet hashSet = this.enabledListeners;
        // Sampled before adding, so enabling A and then B calls onEnable once.
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(caller);
        if (isEmpty) {
            onEnable();
        }
    }

    public final void disableSource(mu6 caller) {
        HashSet hashSet = this.enabledListeners;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(caller);
        if (!isEmpty && hashSet.isEmpty()) {
            onDisable();
        }
    }

    public final void releaseSource(mu6 caller) {
        ArrayList arrayList = this.sourceListeners;
        arrayList.remove(caller);
        // The last caller is gone, so the source is reset and can be prepared again; onDisable is
        // not called on this path.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            releaseSourceInternal();
            return;
        }
        disableSource(caller);
    }

    public abstract void resetSourceInternal();

    public final void removeEventListener(uu6 listener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.eventDispatcher.b;
        Iterator it = copyOnWriteArrayList.iterator();
        // The copy-on-write iterator walks a snapshot, so removing during the loop is allowed;
        // entries are matched by identity.
        while (it.hasNext()) {
            pu6 entry = (pu6) it.next();
            if (entry.b == listener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }

    public final void removeDrmEventListener(er6 listener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.drmDispatcher.b;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            cr6 entry = (cr6) it.next();
            if (entry.a == listener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }
}
