/*
 * Callback type with one method that is handed a Task on completion.
 */
package ir.tapsell.plus;

import com.google.android.gms.tasks.Task;

public interface TaskCompletionListener {
    void onComplete(Task task);
}
