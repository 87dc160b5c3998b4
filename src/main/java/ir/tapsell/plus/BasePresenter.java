package ir.tapsell.plus;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Base presenter. b is the attached view, set and cleared by the view's lifecycle; a is the job of
 * the presenter's work, cancelled when the view is destroyed.
 */
public class BasePresenter {
    public final Job a = JobKt.Job(null);
    public Object b;
}
