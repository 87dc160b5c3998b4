/*
 * Applies a suspending transform to one value and emits its result to the given collector.
 */
package ir.tapsell.plus

import kotlinx.coroutines.flow.FlowCollector

class FlowTransformCoroutine(
    private val transform: suspend (Any?) -> Any?,
) {
    suspend fun run(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(transform(value))
    }
}
