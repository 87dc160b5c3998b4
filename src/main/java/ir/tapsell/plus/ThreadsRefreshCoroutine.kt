/*
 * Rebuilds the threads state: fetchMessages when not refreshing, else loadMessages for the change,
 * then stored warnings or refreshed draft thread ids by the change types, checking for
 * cancellation after each step so a cancelled job leaves mutableState untouched.
 */
package ir.tapsell.plus

import ir.welratix.hodhod.ui.viewmodels.ThreadsViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ThreadsRefreshCoroutine(
    private val viewModel: ThreadsViewModel,
    private val change: ThreadFetcher,
) {
    suspend fun run() {
        val state = viewModel.mutableState.value
        val list = when (state.isRefreshing) {
            false -> viewModel.threadStore.fetchMessages()
            else -> viewModel.threadStore.loadMessages(change)
        }
        coroutineContext.ensureActive()
        val flow = when {
            // Draft ids are refreshed only for changes of type DRAFT or UNKNOWN.
            !change.types.contains(ChangeType.DRAFT) && !change.types.contains(ChangeType.UNKNOWN) -> viewModel.threadStore.warnings.value
            else -> viewModel.refreshDraftThreadIdsSafely()
        }
        coroutineContext.ensureActive()
        viewModel.mutableState.value = ThreadsState(list, flow as Set<Any>, false, true, null)
        if (viewModel.diagnostics != null) {
            list.size
        }
    }
}
