/*
 * While the activity is at least STARTED, collects the change flow from the app component and
 * reruns the active search on each emission; repeatOnLifecycle cancels collection below STARTED
 * and restarts it when the activity starts again.
 */
package ir.tapsell.plus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ir.welratix.hodhod.HodHodApplication
import ir.welratix.hodhod.ui.views.search.SearchActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchRepeatOnLifecycleBlock(
    private val activity: SearchActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so invoke returns only
        // then.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each batch of message changes repeats the active search, without scrolling.
            ((activity.application as HodHodApplication).appComponent as AppComponentImpl).d.get().changes
                .collect { activity.rerunActiveSearch(false) }
        }
    }
}
