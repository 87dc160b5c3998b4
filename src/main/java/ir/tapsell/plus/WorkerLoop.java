/*
 * Worker that hands tasks to a ThreadWorker and tracks them in two containers disposed together.
 * Delayed runnables go in workerQueue, immediate tasks in tasks, and both sit inside composite.
 * Once disposed, it schedules nothing more.
 */
package ir.tapsell.plus;

import java.util.concurrent.TimeUnit;

public final class WorkerLoop extends TaskWorker {
    /**
     * volatile so a dispose on another thread is seen by later schedule calls.
     */
    public volatile boolean disposed;
    public final ThreadWorker scheduler;
    public final DisposableList tasks;
    public final DisposableSet workerQueue;
    /**
     * Parent of tasks and workerQueue, so one dispose call clears both.
     */
    public final DisposableList composite;

    public WorkerLoop(ThreadWorker threadWorker) {
        this.scheduler = threadWorker;
        DisposableList taskList = new DisposableList();
        this.tasks = taskList;
        this.workerQueue = new DisposableSet();
        DisposableList compositeList = new DisposableList();
        this.composite = compositeList;
        compositeList.add(taskList);
        compositeList.add(this.workerQueue);
    }

    @Override
    public final void dispose() {
        // Only the first call disposes the containers. Later calls do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.composite.dispose();
        }
    }

    @Override
    public final Releasable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.disposed) {
            // After dispose the runnable is dropped and a no-op handle is returned instead of
            // null.
            return NoopReleasable.INSTANCE;
        }
        return this.scheduler.scheduleTask(runnable, delay, timeUnit, this.workerQueue);
    }

    @Override
    public final void scheduleNow(TaskResult task) {
        // After dispose the task is silently dropped. Otherwise it runs with zero delay and is
        // tracked in tasks, apart from the delayed runnables.
        if (this.disposed) {
            NoopReleasable noop = NoopReleasable.INSTANCE;
        } else {
            this.scheduler.scheduleTask(task, 0L, TimeUnit.MILLISECONDS, this.tasks);
        }
    }
}
