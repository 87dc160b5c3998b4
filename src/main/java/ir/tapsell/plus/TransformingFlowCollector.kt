package ir.tapsell.plus

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector with two modes: mode 0 skips values while the predicate holds and then
 * forwards every value downstream; mode 1 emits downstream in the given context
 * without dispatching.
 */
internal class TransformingFlowCollector private constructor(
    private val mode: Int,
    private val state: Any?,
    private val sourceFlow: Any?,
    private val predicate: Any?
) : FlowCollector<Any?> {
    constructor(state: CollectRef, sourceFlow: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
        this(0, state, sourceFlow, predicate)

    /**
     * Mode 1 reuses the fields: sourceFlow holds the result of SystemUtilsLibrary.foldInitial(state), and
     * predicate holds the downstream wrapped in a CoroutineBlock.
     */
    constructor(sourceFlow: FlowCollector<Any?>, state: CoroutineContext) :
        this(1, state, SystemUtilsLibrary.foldInitial(state), CoroutineBlock(sourceFlow, null, 10))

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = sourceFlow as FlowCollector<Any?>
                val ref = state as CollectRef
                // Once one value fails the predicate, the flag stays set and the predicate is not
                // called again for this ref.
                if (ref.matched) {
                    downstream.emit(value)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    if ((predicate as suspend (Any?) -> Boolean)(value)) return
                    ref.matched = true
                    downstream.emit(value)
                }
            }

            else -> FlowContextUtils.withContextUndispatched(
                state as CoroutineContext,
                value,
                sourceFlow,
                predicate as CoroutineBlock
            )
        }
    }
}
