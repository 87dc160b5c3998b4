/*
 * Reloads the newest messages of the thread and replaces providerItems with them, serialized by
 * queryMutex and checked against refreshGeneration. The loading flag is shown only when nothing
 * was visible before, so refreshing an existing list happens without a spinner.
 */
package ir.tapsell.plus

import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

internal suspend fun ConversationViewModel.refreshMessages(generation: Long, scrollAnchor: ScrollAnchor?) {
    val hadVisibleMessages = providerItems.isNotEmpty() || optimisticItems.isNotEmpty()
    if (!hadVisibleMessages) publish(loading = true)
    try {
        queryMutex.withLock {
            // Keeps the current window size within 50..1000. For example, 30 held items loads 50,
            // and 1200 loads 1000.
            val keepCount = providerItems.size.coerceAtLeast(50)
                .coerceAtMost(1000)
            val page = repository.loadPage(threadId, keepCount, null)
            coroutineContext.ensureActive()
            // A newer refresh has started, so this result is dropped without publishing anything.
            if (generation != refreshGeneration) return@withLock
            val canClear = canClearConversation(scrollAnchor, threadId)
            // An empty page only wipes a non-empty list when canClearConversation allows it.
            // Otherwise the old items stay and only the flags are published.
            if (page.items.isEmpty() && providerItems.isNotEmpty() && !canClear) {
                publish(loading = false, loaded = true, error = null)
                // Reads the rendered item count for diagnostics; the value is not used.
                if (scrollAnchor != null && diagnostics != null) mutableState.value.items.size
                return@withLock
            }
            coroutineContext.ensureActive()
            providerItems.clear()
            page.items.forEach { providerItems[it.id] = it }
            hasMore = page.hasMore && providerItems.size < 1000
            publish(loading = false, loaded = true, error = null)
            // Reads the rendered item count for diagnostics; the value is not used.
            if (scrollAnchor != null && diagnostics != null) mutableState.value.items.size
        }
    } catch (error: CancellationException) {
        if (!hadVisibleMessages && generation == refreshGeneration) publish(loading = false)
        throw CancellationException()
    } catch (error: Throwable) {
        // loaded stays true on failure when earlier messages were already on screen.
        publish(loading = false, loaded = hadVisibleMessages, error = error)
    }
}
