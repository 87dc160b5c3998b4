/*
 * Runs one load into a view model: kind 0 loads all threads of a folder through SmsFolderLoader,
 * and any other kind runs a supplied suspend task for a ThreadsViewModel. Both paths first cancel
 * and wait for the previous job and rethrow cancellation. They write results or errors to the view
 * model's mutableState only while their generation still equals the view model's, so an older load
 * never overwrites a newer load's state.
 */
package ir.tapsell.plus

import ir.welratix.hodhod.ui.viewmodels.FolderThreadsViewModel
import ir.welratix.hodhod.ui.viewmodels.ThreadsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

internal class ViewModelLoader(
    private val kind: Int,
    private val job: Job?,
    private val generation: Long,
    private val target: Any?,
    private val viewModel: Any?
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> loadFolderThreads()
            else -> loadThreads()
        }
    }

    private suspend fun loadFolderThreads() {
        val folderViewModel = target as FolderThreadsViewModel
        val threadFetcher = viewModel as ThreadFetcher?
        try {
            job?.cancelAndJoin()
            val current = folderViewModel.mutableState.value
            // The loading flag is set only when no threads are shown yet, so a refresh keeps the
            // current list visible.
            if (current.threads.isEmpty()) {
                folderViewModel.mutableState.value =
                    current.copy(isLoading = true, error = null)
            }
            val repository = folderViewModel.repository as MessageSource
            val folderId = folderViewModel.folderId
            val value = withContext(repository.dispatcher) {
                SmsFolderLoader(
                    folderId = folderId,
                    messageSource = repository
                ).loadAllThreads()
            }
            // Results of an outdated or inactive load are dropped.
            if (generation != folderViewModel.generation || !folderViewModel.active) return
            // sequence is bumped on every publish, success or error, so each emitted state is
            // distinct.
            folderViewModel.sequence++
            folderViewModel.mutableState.value = FolderThreadsState(
                value, false, true, folderViewModel.sequence, null
            )
            if (threadFetcher != null && folderViewModel.diagnostics != null) {
                value.size
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine instead of being shown as a load
            // error.
            throw error
        } catch (error: Throwable) {
            // Unlike success, an error is still published when the view model is inactive, as long
            // as the generation matches.
            if (generation != folderViewModel.generation) return
            val current = folderViewModel.mutableState.value
            folderViewModel.sequence++
            folderViewModel.mutableState.value = current.copy(
                isLoading = false,
                isLoaded = false,
                sequence = folderViewModel.sequence,
                error = error
            )
        }
    }

    private suspend fun loadThreads() {
        val viewModel = viewModel as ThreadsViewModel
        try {
            job?.cancelAndJoin()
            val loadTask = target as suspend () -> Unit
            loadTask()
        } catch (error: CancellationException) {
            throw CancellationException()
        } catch (error: Throwable) {
            if (generation != viewModel.generation) return
            val current = viewModel.mutableState.value
            viewModel.mutableState.value = current.copy(isLoading = false, version = current.version, error = error)
        }
    }
}
