/*
 * Executor whose mode decides where a task goes: mode 0 sends it to ArchTaskExecutor.a, mode 1 to
 * ArchTaskExecutor.b, and any other mode runs it at once on the calling thread.
 */
package ir.tapsell.plus;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int i) {
        this.mode = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.a(runnable);
                return;
            case 1:
                ArchTaskExecutor.b(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
