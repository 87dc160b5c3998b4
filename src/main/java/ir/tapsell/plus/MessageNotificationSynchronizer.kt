package ir.tapsell.plus

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Message notification synchronizer. HodHodApplication starts it on the context d: the job g
 * (nx) takes each batch from the coordinator to [checkPending], and tb1 rebuilds the
 * notifications once at start. e is true while it runs, f is its scope.
 */
class MessageNotificationSynchronizer(
    val coordinator: MessageChangeCoordinator,
    private val repository: ConversationMessageSource,
    @JvmField val d: CoroutineContext
) {
    @JvmField
    val e = AtomicBoolean(false)

    @JvmField
    var f: CoroutineScope? = null

    @JvmField
    var g: Job? = null

    /**
     * Refreshes the SMS notification unless every change stays inside app folders; any failure
     * other than cancellation is dropped, so a refresh error never reaches the caller.
     */
    suspend fun checkPending(anchor: ChangeBatch) {
        // An empty change list does not count as folders-only, so it still reaches the type checks
        // below.
        val hasOnlyFolderChanges = anchor.c.isNotEmpty() && anchor.c.all { it is FolderChangeTarget }
        if (hasOnlyFolderChanges) return
        if (anchor.b.contains(ChangeType.UNKNOWN)
            || anchor.b.contains(ChangeType.READ)
            || anchor.b.contains(ChangeType.DELETE)
            || (anchor.b.contains(ChangeType.INSERT) && allMessagesSaved(anchor))
        ) {
            try {
                SmsSyncHelper.handleSmsNotification()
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
    private suspend fun allMessagesSaved(anchor: ChangeBatch): Boolean {
        if (anchor.c.contains(AllThreadsChangeTarget)) return true

        if (anchor.c.any { it is ThreadChangeTarget }) return true

        val ids = anchor.c
            .mapNotNull { (it as? MessageChangeTarget)?.b }
            .filter { it >= 0 }
            .toSet()
        if (ids.isEmpty()) return true

        return try {
            val messages = repository.getSmsMessages(ids)
            // A size mismatch means some ids were not found, e.g. 3 ids but 2 loaded messages
            // gives true.
            messages.size != ids.size || messages.any { it.f == 1 }
        } catch (e: CancellationException) {
            throw e
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Throwable
        ) {
            true
        }
    }
}
