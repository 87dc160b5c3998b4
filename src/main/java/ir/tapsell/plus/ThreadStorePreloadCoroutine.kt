package ir.tapsell.plus

import ir.welratix.hodhod.HodHodApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda launched at start when the SMS permissions are granted (id 0): loads the thread
 * list and draft ids into the thread store, so the threads screen opens on a filled cache.
 */
class ThreadStorePreloadCoroutine(
    private val application: HodHodApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = (application.appComponent as AppComponentImpl).i.get() as MessageThreadStore
        store.b()
        store.c()
    }
}
