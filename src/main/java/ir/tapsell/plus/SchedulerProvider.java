/*
 * A factory that assembles a new AdTaskScheduler on every get call. It takes a
 * ScheduledExecutorService from executorProvider and the primary and secondary shared executor
 * handles. It also builds a ContextTaskRunner from the provided context and the primary handle,
 * and wraps the clock provider lazily.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements ComponentFactory {
    public final ValueSupplier executorProvider;
    public final ContextModule contextProvider;
    public final ClockSource clockProvider;

    public SchedulerProvider(ContextSupplier executorProvider, ContextModule contextProvider, ClockSource clockProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public AdTaskScheduler get() {
        // Whether successive schedulers share one executor depends on executorProvider, not on
        // this factory.
        ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.get();
        ExecutorHandle primary = SharedExecutors.primary;
        // Each shared handle is null-checked before use. Primary is checked again just before it
        // goes into the runner.
        NullChecks.checkNotNull(primary);
        ExecutorHandle secondary = SharedExecutors.secondary;
        NullChecks.checkNotNull(secondary);
        Context context = ((ContextSource) contextProvider.source).getContext();
        NullChecks.checkNotNull(primary);
        ContextTaskRunner runner = new ContextTaskRunner(context, primary, 1);
        // The scheduler receives a LazyValue from ContextSupplier.lazy rather than a resolved
        // clock.
        LazyValue clock = ContextSupplier.lazy(clockProvider);
        return new AdTaskScheduler(service, primary, secondary, runner, clock);
    }

}
