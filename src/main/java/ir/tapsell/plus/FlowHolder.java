/*
 * A Flow wrapper around a MutableFlowImpl. collect passes the delegate and collector to
 * MutableFlowImpl.collectFrom. fuse hands this wrapper to FlowFusion.fuse. The job field is always
 * null.
 */
package ir.tapsell.plus;

public final class FlowHolder implements ObservableFlow, Flow, FusibleFlow {
    public final MutableFlowImpl delegate;
    private final Job job;

    public FlowHolder(MutableFlowImpl delegate) {
        this.delegate = delegate;
        job = null;
    }


    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowFusion.fuse(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return MutableFlowImpl.collectFrom(delegate, collector, continuation);
    }
}
