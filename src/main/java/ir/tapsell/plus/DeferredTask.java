/*
 * Runnable that acts on an index. Indices 0 and 1 run the owner's process step on the calling
 * thread. Any other index submits a new index-1 task to the owner's executor, so process runs
 * there instead.
 */
package ir.tapsell.plus;

public final class DeferredTask implements Runnable {
    public final int index;
    public final TaskRunner owner;

    public DeferredTask(TaskRunner runner, int i) {
        this.index = i;
        this.owner = runner;
    }

    @Override
    public final void run() {
        int i = this.index;
        TaskRunner runner = this.owner;
        switch (i) {
            case 0:
                runner.process();
                break;
            case 1:
                runner.process();
                break;
            default:
                // A null-owner check, run before the owner's executor is used.
                runner.getClass();
                DeferredTask myRunnable = new DeferredTask(runner, 1);
                runner.executor.execute(myRunnable);
                break;
        }
    }
}
