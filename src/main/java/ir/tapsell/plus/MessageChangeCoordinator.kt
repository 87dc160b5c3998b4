package ir.tapsell.plus

import android.net.Uri
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Gathers change records and emits them in batches, each opened by one record and a 75 ms window.
 * The message change coordinator: the SMS observer, the app's own writes (re4) and the view
 * models meet here.
 */
class MessageChangeCoordinator(
    context: CoroutineContext
) {
    val scope = CoroutineScope(SupervisorJob() + context)
    /**
     * Unlimited capacity means trySend in b never fails for lack of space.
     */
    val queue = Channel<ChangeRecord>(capacity = Channel.UNLIMITED)
    val sequence = AtomicLong(0)
    /**
     * Replay 1 gives a new collector the latest batch, and SUSPEND makes emit wait for slow
     * collectors.
     */
    val eventFlow = MutableSharedFlow<ChangeBatch>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val changes: SharedFlow<ChangeBatch> = eventFlow.asSharedFlow()

    /** Highest batch sequence that a screen has reported as applied. */
    val appliedSequence = AtomicLong(0)

    init {
        scope.launch {
            processBatches()
        }
    }

    suspend fun processBatches() {
        if (!scope.coroutineContext.isActive) return
        var events = mutableListOf(queue.receive())
        // Records that arrive within 75 ms of the first one join the same batch.
        delay(75)

        while (true) {
            // Taking stops once the batch passes the threshold, so it holds at most 65 records.
            while (events.size <= OVERFLOW_THRESHOLD) {
                val event = queue.tryReceive().getOrNull() ?: break
                events.add(event)
            }
            val seq = sequence.incrementAndGet()

            // Above 64 records, the rest of the queue is dropped and a single UNKNOWN change for
            // all threads is emitted.
            val result = if (events.size > OVERFLOW_THRESHOLD) {
                while (queue.tryReceive().getOrNull() != null) {
                    // Drain remaining overflow events.
                }
                ChangeBatch(
                    seq,
                    setOf(ChangeType.UNKNOWN),
                    setOf(AllThreadsChangeTarget)
                )
            } else {
                val localEvents = events.filter { it.source == ChangeSource.LOCAL }
                // A provider record that matches a local one is dropped as a duplicate of it.
                val providerDeduped = events.filter { e ->
                    if (e.source != ChangeSource.PROVIDER) true
                    else localEvents.none { local -> matchesLocal(local, e) }
                }
                val batch = if (providerDeduped.isEmpty()) {
                    localEvents.ifEmpty { events }
                } else {
                    providerDeduped
                }
                // One all-threads record widens the whole batch to all threads.
                val hasAllThreads = batch.any { it.thread == AllThreadsChangeTarget }
                val types = batch.mapTo(LinkedHashSet()) { it.type }
                val threads: Set<ChangeTarget> = if (hasAllThreads) {
                    setOf(AllThreadsChangeTarget)
                } else {
                    batch.mapTo(LinkedHashSet(), ChangeRecord::thread)
                }

                ChangeBatch(
                    seq,
                    types,
                    threads
                )
            }
            eventFlow.emit(result)

            if (!scope.coroutineContext.isActive) break
            events = mutableListOf(queue.receive())
            delay(75)
        }
    }

    /**
     * A provider change duplicates a local one when the two are at most
     * 1000 ms apart and the local one covers all threads, the same target
     * or the same id.
     */
    private fun matchesLocal(local: ChangeRecord, event: ChangeRecord): Boolean {
        val dt = local.time - event.time
        // dt from -1000 to 1000 inclusive passes. For example, 1000 passes and 1001 fails.
        if (-1000L > dt || dt >= 1001L) return false
        val localTarget = local.thread
        val eventTarget = event.thread
        return localTarget == AllThreadsChangeTarget ||
            localTarget == eventTarget ||
            localTarget is MessageChangeTarget &&
            eventTarget is MessageChangeTarget &&
            localTarget.b == eventTarget.b
    }

    fun b(type: ChangeType, thread: ChangeTarget, source: ChangeSource) {
        // Time comes from monotonic nanoTime in milliseconds, so changes to the wall clock do not
        // affect the matching.
        queue.trySend(
            ChangeRecord(
                type,
                thread,
                source,
                System.nanoTime() / 1000000
            )
        )
    }

    fun c(type: ChangeType, thread: ChangeTarget) {
        b(type, thread, ChangeSource.LOCAL)
    }

    /** Records that a screen has shown the state of [anchor]'s batch. */
    fun markApplied(anchor: ChangeBatch) {
        markApplied(anchor.a)
    }

    fun markApplied(sequence: Long) {
        appliedSequence.accumulateAndGet(sequence, ::maxOf)
    }

    /**
     * A numeric last segment such as 42 targets MessageChangeTarget(-1, 42). A null uri or a
     * non-numeric segment targets all threads.
     */
    fun recordFromUri(uri: Uri?, type: ChangeType) {
        b(
            type,
            uri?.lastPathSegment?.toLongOrNull()?.let { MessageChangeTarget(-1, it) }
                ?: AllThreadsChangeTarget,
            ChangeSource.PROVIDER
        )
    }

    private companion object {
        private const val OVERFLOW_THRESHOLD = 64
    }
}
