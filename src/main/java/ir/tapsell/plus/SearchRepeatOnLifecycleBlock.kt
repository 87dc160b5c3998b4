package ir.tapsell.plus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ir.welratix.hodhod.ui.views.search.SearchActivity

class SearchRepeatOnLifecycleBlock(
    private val activity: SearchActivity,
) {
    suspend fun run() {
        // The task is restarted each time the activity reaches STARTED and cancelled when it drops
        // below.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, InitialLoadTask(activity, null, 4))
    }
}
