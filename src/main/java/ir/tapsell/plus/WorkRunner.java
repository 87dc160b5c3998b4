/*
 * canRun gives a yes or no for a context and config, and startWork returns a ListenableFuture for
 * the same pair.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public interface WorkRunner {
    ListenableFuture startWork(AdRequestContext adRequestContext, AdConfig adConfig);
    boolean canRun(AdRequestContext adRequestContext, AdConfig adConfig);
}
