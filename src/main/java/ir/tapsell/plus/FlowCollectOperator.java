/*
 * Flow operator that collects its upstream flow straight into the downstream collector, with no
 * transformation.
 */
package ir.tapsell.plus;

public final class FlowCollectOperator extends SettingsEmitter {
    @Override
    public final ChannelFlowConfig createChild(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new FlowCollectOperator(flow, context, capacity, onBufferOverflow);
    }

    /**
     * Passes the COROUTINE_SUSPENDED marker back unchanged so the caller suspends, and returns
     * Unit for any other result.
     */
    @Override
    public final Object collectInto(FlowCollector flowCollector, Continuation fn) {
        Object result = flow.collect(flowCollector, fn);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public FlowCollectOperator(Flow flow, CoroutineContext context, int value, BufferOverflow onBufferOverflow) {
        super(flow, context, value, onBufferOverflow);
    }
}
