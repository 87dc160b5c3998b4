/*
 * Re-reads a set of message ids while holding queryMutex and reconciles providerItems with the
 * result. A fresh row replaces each id that still exists in this thread. Every other id is
 * removed. Changes apply only while refreshGeneration still equals activeGeneration, so a refresh
 * started meanwhile wins.
 */
package ir.tapsell.plus

import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal suspend fun ConversationViewModel.pruneItems(
    items: Set<Long>,
    activeGeneration: Long,
    activeSequence: Long,
    preserveViewport: ScrollAnchor?
) {
    try {
        queryMutex.withLock {
            val provider = repository as MessageRepositoryProvider
            // The query runs on the provider's dispatcher while the mutex stays held, so no page
            // load can interleave.
            val targeted = withContext(provider.dispatcher) { provider.fetchTargetedMessages(items) }
            coroutineContext.ensureActive()
            if (activeGeneration == refreshGeneration) {
                val currentItems = targeted.associateBy(MessageItem::id)
                items.forEach { old ->
                    val current = currentItems[old]
                    // A message that was deleted or now reports another threadId drops out of the
                    // list.
                    if (current != null && current.threadId == threadId) providerItems[old] = current else providerItems.remove(old)
                }
                trimRenderedWindow(emitSnapshot = true)
                // sequence never moves backwards, even if an older prune finishes after a newer
                // one.
                sequence = maxOf(sequence, activeSequence)
                publish(loaded = true)
                // Reads the rendered item count for diagnostics; the value is not used.
                if (preserveViewport != null && diagnostics != null) mutableState.value.items.size
            }
        }
    } catch (error: CancellationException) {
        throw CancellationException()
    } catch (error: Throwable) {
        publish(error = error)
    }
}
