/*
 * Continuation frame for SuspendStateMachine. Its fields keep a saved long, a collector, the last
 * result and the resume label across suspensions. invokeSuspend stores the resumed result and
 * re-enters runSuspending with this same frame.
 */
package ir.tapsell.plus;

public final class SuspendContinuation extends BaseContinuation {
   public long savedLong;
   public FlowCollector2 collector;
   public Object result;
   public int label;
   public final SuspendStateMachine owner;

   public SuspendContinuation(SuspendStateMachine owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed after a suspension.
      this.label |= Integer.MIN_VALUE;
      return SuspendStateMachine.runSuspending(this.owner, this);
   }
}
