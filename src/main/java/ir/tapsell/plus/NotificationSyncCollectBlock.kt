package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda of the notification synchronizer (id 3, the only one the app launches): hands
 * every batch of the coordinator to MessageNotificationSynchronizer.checkPending for as long as the job runs.
 */
class NotificationSyncCollectBlock(
    private val synchronizer: MessageNotificationSynchronizer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        synchronizer.coordinator.changes.collect { synchronizer.checkPending(it) }
    }
}
