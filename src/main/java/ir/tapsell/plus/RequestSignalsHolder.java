/*
 * Supplies signal futures either from a request's own parcel or from the wrapped SignalLoader. It
 * remembers the last pipeline passed in so that getSignalSource can return it. loadSignals and
 * getSignalSource share the object's lock.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.common.util.concurrent.ListenableFuture;

public final class RequestSignalsHolder implements SignalProvider {
    public final SignalLoader loader;
    public SignalPipeline pipeline;

    public RequestSignalsHolder(SignalLoader loader) {
        this.loader = loader;
    }

    /**
     * The pipeline is recorded before branching, so a call with null clears it. With a pipeline
     * and a non-null requestParcel, the future is built from that parcel through a new chain.
     * Otherwise, including every requestSignals call, the loader produces it.
     */
    public final synchronized ListenableFuture loadSignals(SignalRequest request, SignalListener listener, SignalPipeline pipeline) {
        this.pipeline = pipeline;
        if (pipeline != null) {
            zzcbv requestParcel = (zzcbv) request.requestParcel;
            if (requestParcel != null) {
                PipelineChain chain = pipeline.newChain();
                return chain.build(chain.from(Checks.immediate(requestParcel)));
            }
        }
        return this.loader.load(request, listener, pipeline);
    }

    @Override
    public final ListenableFuture requestSignals(SignalRequest request, SignalListener listener) {
        return loadSignals(request, listener, null);
    }

    @Override
    public final synchronized Object getSignalSource() {
        return this.pipeline;
    }
}
