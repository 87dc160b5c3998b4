/*
 * Async step that takes a DataRequest and returns a future built from a chain of transforms. It
 * reads the request's store without letting cancellation reach that read, runs a ChainStep on the
 * result, drops that value to null, and finishes with a CombineStep over this combiner and an
 * output list. Each step is wrapped for trace propagation and runs on the direct executor.
 */
package ir.tapsell.plus;

import com.google.common.base.Functions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class FutureListCombiner implements AsyncFunction {
    public final ImmutableList futures;
    public final Executor executor;

    public FutureListCombiner(ImmutableList futures, Executor executor) {
        this.futures = futures;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be a DataRequest, or the cast throws ClassCastException.
        DataRequest request = (DataRequest) obj;
        ImmutableList immutableList = this.futures;
        int size = immutableList.size();
        ArrayList arrayList = new ArrayList(size);
        Iterator it = immutableList.iterator();
        // Any element in futures makes this throw through AnalyticsLogger, so the list must be
        // empty. The output list then stays empty with size 0.
        if (it.hasNext()) {
            throw AnalyticsLogger.unexpectedElement(it);
        }
        // This CombineStep is handed to ChainStep for use inside the chain. The final step is
        // built with a different constructor.
        TracedAsyncFunction combineStep = TracePropagation.wrap(new CombineStep(this, arrayList, size));
        Executor executor = MoreExecutors.directExecutor();
        // Innermost first: read the store, apply ChainStep, map the result to null, then apply the
        // final CombineStep.
        return Futures.transformAsync(Futures.transform(Futures.transformAsync(Futures.nonCancellationPropagating(request.source.store.read()), TracePropagation.wrap(new ChainStep(request, 2, combineStep, executor)), MoreExecutors.directExecutor()), Functions.constant(null), MoreExecutors.directExecutor()), TracePropagation.wrap(new CombineStep(this, size, arrayList)), MoreExecutors.directExecutor());
    }
}
