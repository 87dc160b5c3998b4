/*
 * Extends the conversation view model with loading of an older page, and the message provider with
 * fetching of specific messages by id. loadMessageWindow holds queryMutex while it merges a page
 * into providerItems keyed by id, trims the rendered window and publishes state.
 * fetchTargetedMessages runs the id queries and joins their results into one list.
 */
package ir.tapsell.plus

import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

internal suspend fun ConversationViewModel.loadMessageWindow(item: MessageItem) {
    publish(loadingOlder = true)
    try {
        queryMutex.withLock {
            // Loads the page of messages that precede the given item.
            val page = repository.loadPage(threadId, 50, MessageCursor(item.date, item.id))
            coroutineContext.ensureActive()
            page.items.forEach { providerItems[it.id] = it }
            trimRenderedWindow(emitSnapshot = false)
            // Once providerItems holds 1000 entries, hasMore stays false even when the repository
            // reports more pages.
            hasMore = page.hasMore && providerItems.size < 1000
            publish(loadingOlder = false, loaded = true)
        }
    } catch (error: CancellationException) {
        // The loading-older flag is cleared before cancellation propagates, so the state does not
        // stay marked as loading.
        publish(loadingOlder = false)
        throw CancellationException()
    } catch (error: Throwable) {
        publish(loadingOlder = false, error = error)
    }
}

internal suspend fun MessageRepositoryProvider.fetchTargetedMessages(ids: Set<Long>): List<MessageItem> {
    if (ids.isEmpty()) return emptyList()
    // Queries at most 200 ids per statement.
    return ids.chunked(200).flatMap { chunk ->
        querySms(
            "messages-targeted",
            "_id IN (${chunk.joinToString(",") { "?" }})",
            chunk.map { it.toString() }.toTypedArray(),
            "date ASC, _id ASC"
        )
    }
}
