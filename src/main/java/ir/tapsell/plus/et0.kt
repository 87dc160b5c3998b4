package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda launched in the application scope (id 2): syncs the remote config. */
class et0(
    @Suppress("UNUSED_PARAMETER") id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncRemoteConfig()
    }
}
