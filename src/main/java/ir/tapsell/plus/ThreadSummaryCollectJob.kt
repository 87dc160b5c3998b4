/*
 * Wraps two suspend steps over a SummaryOwner: collecting its flow inside a scope, or delegating
 * to owner.transform.
 */
package ir.tapsell.plus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ThreadSummaryCollectJob(
    private val owner: SummaryOwner,
    private val collector: FlowCollector<Any?>,
    private var value: Any?
) {
    suspend fun collect() {
        val previousJob = JobHolder()
        // The stored value must be a CoroutineScope here. It is cleared after the cast, so a later
        // transform call passes null.
        val scope = value as CoroutineScope
        value = null
        owner.flow.collect(ScopedFlowCollector(previousJob, scope, owner, collector))
    }

    suspend fun transform() {
        owner.transform(collector, value)
    }
}
