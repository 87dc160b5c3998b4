/*
 * Each collect wraps the collector in a SafeCollector tied to the collecting coroutine's context
 * and runs the block against it.
 */
package ir.tapsell.plus

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(
    val block: suspend FlowCollector<Any?>.() -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            block(safeCollector)
        } finally {
            // Runs even when the block throws, so releaseIntercepted is called on every exit.
            safeCollector.releaseIntercepted()
        }
    }
}
