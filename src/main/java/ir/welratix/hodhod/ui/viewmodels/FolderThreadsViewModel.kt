package ir.welratix.hodhod.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ir.welratix.hodhod.HodHodApplication
import ir.tapsell.plus.AllThreadsChangeTarget
import ir.tapsell.plus.FolderChangeTarget
import ir.tapsell.plus.fk2
import ir.tapsell.plus.FolderThreadSource
import ir.tapsell.plus.AppComponentImpl
import ir.tapsell.plus.FolderThreadsState
import ir.tapsell.plus.ChangeBatch
import ir.tapsell.plus.ViewModelDiagnostics
import ir.tapsell.plus.MessageChangeCoordinator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Thread list for a folder screen.
 */
class FolderThreadsViewModel(
    private val folderId: Int,
    private val repository: FolderThreadSource,
    private val coordinator: MessageChangeCoordinator,
    private val diagnostics: ViewModelDiagnostics? = null
) : ViewModel() {

    private val mutableState = MutableStateFlow(FolderThreadsState(emptyList(), false, false, 0L, null))
    val state: StateFlow<FolderThreadsState> = mutableState.asStateFlow()
    val liveData: LiveData<FolderThreadsState> = state.asLiveData()

    // Only one load in flight; a new load waits for the previous one to be cancelled.
    private var queryJob: Job? = null
    /**
     * Every refresh bumps this. A job whose number no longer matches has been superseded and must
     * not touch the state.
     */
    private var generation = 0L
    /**
     * Increases once per applied snapshot, so each published state gets a new d even when the
     * thread list is unchanged.
     */
    private var sequence = 0L
    private var active = false

    init {
        // Runs for the view model's lifetime. Changes that arrive while stopped are dropped, and
        // onStarted reloads instead.
        viewModelScope.launch {
            coordinator.changes.collect { change ->
                if (active && affectsFolder(change)) refresh(change)
            }
        }
    }

    /** True if [change] may affect this folder's threads. */
    fun affectsFolder(change: ChangeBatch): Boolean {
        val changes = change.c
        // An AllThreadsChangeTarget in the set affects every folder, fixed or not.
        if (AllThreadsChangeTarget in changes) return true
        if (folderId == fk2.l || folderId == fk2.m || folderId == fk2.n) {
            // The fixed folders are affected by any change that isn't scoped to a single folder.
            if (changes.any { it !is FolderChangeTarget }) return true
        } else if (changes.any { it is FolderChangeTarget && it.a == folderId }) {
            return true
        }
        return false
    }

    fun refresh(change: ChangeBatch? = null) {
        val previousJob = queryJob
        val myGeneration = ++generation
        queryJob = viewModelScope.launch {
            previousJob?.cancelAndJoin()
            // Another refresh was called while this job waited, so the later job does the load.
            if (myGeneration != generation) return@launch
            val fresh = try {
                repository.loadLatestThreadsInFolder(folderId)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                // A failed load is published as the state's error, for the screen to show.
                if (myGeneration == generation) {
                    mutableState.value = mutableState.value.copy(b = false, d = ++sequence, e = error)
                }
                return@launch
            }
            // A stop cancels the job during the load, so its result is dropped.
            if (!isActive) return@launch
            // Apply the snapshot only if it's still current; otherwise a newer job owns the state.
            if (myGeneration == generation) {
                val current = mutableState.value
                mutableState.value = current.copy(a = fresh, b = false, c = true, d = ++sequence, e = null)
            }
        }
    }

    fun onStarted() {
        // Repeated starts don't trigger a second load.
        if (active) return
        active = true
        refresh()
    }

    fun onStopped() {
        active = false
        queryJob?.cancel()
        // The cancelled load can no longer write b = false, so it is reset here.
        val current = mutableState.value
        if (current.b) {
            mutableState.value = current.copy(b = false)
        }
    }

    /** Refreshes again if the screen is active. */
    fun reconcile() {
        if (!active) return
        refresh()
    }

    class Factory(
        private val application: HodHodApplication,
        private val folderId: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class makes require throw IllegalArgumentException.
            require(modelClass.isAssignableFrom(FolderThreadsViewModel::class.java))
            return FolderThreadsViewModel(
                folderId,
                (application.appComponent as AppComponentImpl).j.get(),
                (application.appComponent as AppComponentImpl).d.get(),
                (application.appComponent as AppComponentImpl).f.get()
            ) as T
        }
    }
}
