/*
 * Built on CatchingFuture with a source future, an exception type and a fallback. runTask hands a
 * throwable to a FutureFunction to get a replacement future, and setResult passes that future to
 * setFuture so it becomes this future's outcome.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

public final class BaseFutureTransformer extends CatchingFuture {
    @Override
    public final void setResult(final Object o) {
        this.setFuture((ListenableFuture) o);
    }

    @Override
    public final Object runTask(final Object o, final Throwable e) throws TransformException, ReadException, AdLoadException, IOException, JSONException {
        // The function must return a future. A null result is reported through NullFailure.raise,
        // with a message that names the function.
        final FutureFunction function = (FutureFunction) o;
        final ListenableFuture apply = function.apply(e);
        if (apply != null) {
            return apply;
        }
        NullFailure.raise(Checks.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function));
        return null;
    }

    public BaseFutureTransformer(final ListenableFuture future, final Class exceptionType, final Object fallback) {
        super(future, exceptionType, fallback);
    }
}
