/*
 * Each constructor picks a kind and stores a state holder or predicate in source; emit switches on
 * kind and casts source back.
 */
package ir.tapsell.plus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 drops values equal to the previous one, kind 1 stores an error
 * thrown downstream before rethrowing it, kind 2 stops the flow once the
 * predicate fails.
 */
class SwitchingFlowCollector private constructor(
    private val kind: Int,
    private val source: Any,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    constructor(owner: DistinctFlow, previous: JobHolder, downstream: FlowCollector<Any?>) :
        this(0, previous, downstream)

    constructor(downstream: FlowCollector<Any?>, error: JobHolder) :
        this(1, error, downstream)

    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) :
        this(2, predicate, downstream)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val holder = source as JobHolder
                val previous = holder.job
                // NO_VALUE marks that nothing was emitted yet; otherwise values are compared with
                // equals, so 3, 3, 4 emits 3 then 4.
                if (previous === MapBase.NO_VALUE || previous != value) {
                    // The holder is updated before emitting, so the value is recorded even if
                    // downstream throws.
                    holder.job = value
                    downstream.emit(value)
                }
            }

            1 -> {
                try {
                    downstream.emit(value)
                } catch (cause: Throwable) {
                    val holder = source as JobHolder
                    // Code sharing the same JobHolder can then see that the failure came from
                    // downstream.
                    holder.job = cause
                    throw cause
                }
            }

            else -> {
                val predicate = source as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    // Carrying this collector lets the catcher tell its own abort from another
                    // collector's.
                    throw AbortFlowException(this)
                }
                // With a predicate of it < 3, inputs 1, 2, 5 emit 1 and 2, and the flow stops at
                // 5.
                downstream.emit(value)
            }
        }
    }
}
