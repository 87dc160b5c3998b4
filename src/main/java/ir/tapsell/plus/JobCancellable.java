package ir.tapsell.plus;

import io.reactivex.functions.Cancellable;
import kotlinx.coroutines.Job;

/**
 * Cancels a coroutine job when the Rx emitter it feeds is disposed.
 */
public class JobCancellable implements Cancellable {
    private final Job job;

    public JobCancellable(Job job) {
        this.job = job;
    }

    @Override
    public void cancel() {
        job.cancel(null);
    }
}
