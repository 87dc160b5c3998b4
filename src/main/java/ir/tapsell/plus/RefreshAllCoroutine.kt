/*
 * Forwards a single suspending call to the view model's refreshAllInCurrentJob and returns when it
 * does.
 */
package ir.tapsell.plus

import ir.welratix.hodhod.ui.viewmodels.ThreadsViewModel

class RefreshAllCoroutine(
    private val viewModel: ThreadsViewModel
) {
    suspend fun run() {
        viewModel.refreshAllInCurrentJob()
    }
}
