/*
 * Creates worker threads whose names carry a mode label and a running number. The no-argument
 * constructor selects the NG label, and the constructor taking a ScionTaskExecutor selects the
 * SCION_TASK_EXECUTOR label. The mode is fixed for the life of the factory.
 */
package ir.tapsell.plus;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory  {
    private static final int MODE_SCION_TASK_EXECUTOR = 0;
    private static final int MODE_NG = 1;
    public final int mode;

    /**
     * Shared by all threads this instance makes. It starts at 1, and getAndIncrement gives each
     * newThread call its own number even under concurrent calls, so the first two threads end in
     * #1 and #2.
     */
    public final AtomicInteger counter = new AtomicInteger(1);

    public AdWorkerThreadFactory() {
        mode = MODE_NG;
    }

    public AdWorkerThreadFactory(ScionTaskExecutor executor) {
        mode = MODE_SCION_TASK_EXECUTOR;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (mode) {
            case MODE_NG:
                int count1 = counter.getAndIncrement();
                return new Thread(
                        r,
                        StringBuilders.appendAndBuild(
                                new StringBuilder(String.valueOf(count1).length() + 14),
                                "AdWorker(NG) #",
                                count1
                        )
                );
            // Only the two constructors set mode, so this branch serves MODE_SCION_TASK_EXECUTOR.
            // Its prefix is 31 characters long, hence the + 31.
            default:
                int count3 = counter.getAndIncrement();
                return new Thread(
                        r,
                        StringBuilders.appendAndBuild(
                                new StringBuilder(String.valueOf(count3).length() + 31),
                                "AdWorker(SCION_TASK_EXECUTOR) #",
                                count3
                        )
                );
        }
    }
}
