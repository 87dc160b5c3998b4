/*
 * Continuation for SwitchingFlowCollector.emit: when resumed, it stores the result, sets the top
 * bit of label, and calls emit again, passing itself.
 */
package ir.tapsell.plus;

public final class FlowCollectContinuation extends BaseContinuation {
    public Object collectedValue;
    public final SwitchingFlowCollector flow;
    public int index;
    public int label;
    public Object result;

    public FlowCollectContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the step number in the low bits of label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
