package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda of the notification synchronizer (id 0, the only one the app launches): rebuilds
 * the unread-SMS notifications once, silently, when the synchronizer starts.
 */
class NotificationSyncStartBlock(
    @Suppress("UNUSED_PARAMETER") synchronizer: MessageNotificationSynchronizer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SmsSyncHelper.VARIANT_0.reconcileSmsSilently()
    }
}
