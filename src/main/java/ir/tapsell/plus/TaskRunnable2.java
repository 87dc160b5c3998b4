/*
 * On each attach, pulls a fresh Payload from the provider and subscribes a new TaskResult to the
 * source Observable. The TaskResult carries the context, that payload and the fixed index.
 */
package ir.tapsell.plus;

import io.reactivex.Observable;

public final class TaskRunnable2 extends BaseTask {
    public final ValueProvider provider;
    public final int index;

    public TaskRunnable2(Observable source, ValueProvider provider, int index) {
        super(source);
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final void attach(TaskContext context) {
        ValueProvider provider = this.provider;
        // source comes from BaseTask, set from the Observable passed to the constructor, so the
        // cast below holds.
        TaskSink sink = this.source;
        Payload payload = provider.provide();
        TaskResult taskResult = new TaskResult(context, payload, this.index);
        ((Observable) sink).subscribe(taskResult);
    }
}
