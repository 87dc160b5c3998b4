/*
 * Runnable that runs a TaskRunner's processing either directly or by handing it to the runner's
 * executor.
 */
package ir.tapsell.plus;

public final class ScheduledTask implements Runnable {
    public final int action;
    public final TaskRunner runner;

    public ScheduledTask(TaskRunner taskRunner, int i) {
        this.action = i;
        this.runner = taskRunner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Action 0 does no processing itself. It queues an action-1 task on the runner's
            // executor, so process runs there, while actions 1 and above call process directly.
            case 0:
                TaskRunner taskRunner = this.runner;
                ScheduledTask scheduledTask = new ScheduledTask(taskRunner, 1);
                taskRunner.executor.execute(scheduledTask);
                return;
            case 1:
                this.runner.process();
                return;
            default:
                this.runner.process();
                return;
        }
    }
}
