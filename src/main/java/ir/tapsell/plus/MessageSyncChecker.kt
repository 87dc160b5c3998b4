package ir.tapsell.plus

import android.content.ContentResolver
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext

class MessageSyncChecker(
    private val resolver: ContentResolver,
    private val messageStore: EventBatcher,
    private val repository: MessageRepositoryProvider,
    private val coroutineScope: CoroutineContextHolder
) {
    private val running = AtomicBoolean(false)
    private lateinit var cursorHolder: CursorWrapper
    private lateinit var syncState: SyncStateHolder

    /**
     * Refreshes the SMS notification unless every change is a delete; any failure other than
     * cancellation is dropped, so a refresh error never reaches the caller.
     */
    suspend fun checkPending(anchor: ScrollAnchor) {
        // An empty change list does not count as deletes-only, so it still reaches the type checks
        // below.
        val hasOnlyDeletes = anchor.changes.isNotEmpty() && anchor.changes.all { it is DeleteOperation }
        if (hasOnlyDeletes) return
        if (anchor.types.contains(ChangeType.UNKNOWN)
            || anchor.types.contains(ChangeType.READ)
            || anchor.types.contains(ChangeType.DELETE)
            || (anchor.types.contains(ChangeType.INSERT) && allMessagesSaved(anchor))
        ) {
            try {
                handleSmsNotification()
            } catch (e: CancellationException) {
                throw CancellationException()
            } catch (
                @Suppress("TooGenericExceptionCaught") e: Throwable
            ) {
                // Ignored.
            }
        }
    }

    /**
     * Returns false only when every referenced message id is found and none has type 1; a failed
     * lookup counts as true.
     */
    private suspend fun allMessagesSaved(anchor: ScrollAnchor): Boolean {
        if (anchor.changes.contains(AllThreadsMarker)) return true

        if (anchor.changes.any { it is InsertOperation }) return true

        val ids = anchor.changes
            .mapNotNull { (it as? MessageIdOperation)?.messageId }
            .filter { it >= 0 }
            .toSet()
        if (ids.isEmpty()) return true

        return try {
            val repo = repository as SmsThreadProvider
            @Suppress("UNCHECKED_CAST")
            val messages = withContext(repo.dispatcher, MessageLoadContinuation(ids, repo, null)) as List<MessageItem>
            // A size mismatch means some ids were not found, e.g. 3 ids but 2 loaded messages
            // gives true.
            messages.size != ids.size || messages.any { it.type == 1 }
        } catch (e: CancellationException) {
            throw e
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Throwable
        ) {
            true
        }
    }
}
