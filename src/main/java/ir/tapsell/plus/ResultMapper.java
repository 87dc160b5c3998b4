/*
 * Checks a task result against the shared TaskContext in one of two ways, chosen by mode. Mode 0
 * checks a SigningKey with the context's validator. It gives true, or reports 15003 and throws
 * ValidationException(1). Any other mode takes a FileHolder, reports 15002 while running a
 * FileTask, and gives true; a null holder throws ValidationException(3).
 */
package ir.tapsell.plus;

import android.os.Build;

import java.io.File;

public final class ResultMapper implements Transform {
    public final int mode;
    public final TaskContext target;

    public ResultMapper(TaskContext taskContext, int i) {
        this.mode = i;
        this.target = taskContext;
    }

    @Override
    public final Object apply(Object obj) {
        TaskContext taskContext = this.target;
        int i = this.mode;
        switch (i) {
            case 0:
                boolean check = taskContext.validator.check((SigningKey) obj);
                if (check && obj != null) {
                    return new Boolean(true);
                }
                taskContext.reporter.report(15003);
                throw new ValidationException(1);
            default:
                FileHolder fileHolder = (FileHolder) obj;
                if (fileHolder != null) {
                    File file = fileHolder.file;
                    // The read-only mark applies only on API 34 and later, and it is set before
                    // the file task is handed off.
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly();
                    }
                    taskContext.reporter.reportAndRun(15002, new FileTask(17, taskContext, fileHolder));
                    return new Boolean(true);
                }
                throw new ValidationException(3);
        }
    }
}
