/*
 * Each emitted value cancels and awaits the child coroutine in the shared JobHolder, then launches
 * block for that value in scope, so only the latest value's work keeps running.
 */
package ir.tapsell.plus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class ScopedFlowCollector(
    val activeJob: JobHolder,
    val scope: CoroutineScope,
    val block: ScopedFlowBlock,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (activeJob.job as Job?)?.apply {
            cancel(LightweightCancellationException("Child of the scoped flow was cancelled"))
            join()
        }

        // UNDISPATCHED runs the block on the emitting thread until its first suspension.
        activeJob.job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(downstream, value)
        }
    }
}
