/*
 * Holds the thread list and draft thread ids for a screen, starting from the store's cached values
 * and reloading both whenever the coordinator emits a change while the screen is active. Each
 * reload goes through launchLatest, which cancels and joins the previous job and then runs only if
 * no newer reload was requested meanwhile, so only the latest load writes state. onStarted and
 * reconcile start reloads; onStopped stops reacting to changes and cancels the running job.
 */
package ir.welratix.hodhod.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ir.welratix.hodhod.HodHodApplication
import ir.tapsell.plus.ThreadStoreItem
import ir.tapsell.plus.MessageThreadStore
import ir.tapsell.plus.ThreadStore
import ir.tapsell.plus.AppComponentImpl
import ir.tapsell.plus.ChangeBatch
import ir.tapsell.plus.ViewModelDiagnostics
import ir.tapsell.plus.ThreadsState
import ir.tapsell.plus.MessageChangeCoordinator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class ThreadsViewModel(
    private val threadStore: ThreadStore,
    private val coordinator: MessageChangeCoordinator,
    private val diagnostics: ViewModelDiagnostics? = null
) : ViewModel() {

    /**
     * Read once at construction; a non-empty cache marks the state as already loaded.
     */
    private val cachedItems: List<ThreadStoreItem> = (threadStore as MessageThreadStore).i.a.value
    private val mutableState = MutableStateFlow(
        ThreadsState(
            a = cachedItems,
            b = (threadStore as MessageThreadStore).h.value,
            d = cachedItems.isNotEmpty()
        )
    )
    val state: StateFlow<ThreadsState> = mutableState.asStateFlow()
    val liveData: LiveData<ThreadsState> = state.asLiveData()

    private var queryJob: Job? = null
    private var generation = 0L
    private var active = false

    init {
        // This collector lives as long as the ViewModel; batches that arrive while inactive are
        // dropped, and the reload in onStarted catches up.
        viewModelScope.launch {
            coordinator.changes.collect { change ->
                if (active) handleChange(change)
            }
        }
    }

    /** Reloads the thread list after [change]. */
    fun handleChange(change: ChangeBatch) {
        // The batch's contents are not inspected; every change triggers a full reload.
        launchLatest { refreshAllInCurrentJob() }
    }

    private fun launchLatest(block: suspend () -> Unit) {
        val previousJob = queryJob
        // Example: reloads A and B get generations 1 and 2; if B is requested before A's job runs,
        // A sees 1 != 2 and returns, while B first waits for A to finish cancelling.
        val myGeneration = ++generation
        queryJob = viewModelScope.launch {
            // Let the previous load finish cancelling before this one runs.
            previousJob?.cancelAndJoin()
            if (myGeneration != generation) return@launch
            block()
        }
    }

    private fun refreshAll() {
        launchLatest { refreshAllInCurrentJob() }
    }

    /**
     * No generation check here; it depends on running inside a job started by launchLatest.
     */
    suspend fun refreshAllInCurrentJob() {
        val current = mutableState.value
        // Show the loading state only when there is nothing cached to display.
        if (current.a.isEmpty()) {
            mutableState.value = current.copy(c = true, e = null)
        }
        val threads = try {
            (threadStore as MessageThreadStore).b()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            // On failure the old list and draft ids are kept; only the loading flag and error
            // change.
            mutableState.value = mutableState.value.copy(c = false, e = error)
            return
        }
        // Checks after each suspending call keep a cancelled, superseded load from overwriting
        // newer state.
        coroutineContext.ensureActive()
        val draftIds = refreshDraftThreadIdsSafely()
        coroutineContext.ensureActive()
        // Replaces the whole state rather than copying it, so any field not passed takes the ThreadsState
        // default.
        mutableState.value = ThreadsState(
            a = threads,
            b = draftIds,
            c = false,
            d = true
        )
    }

    /** Loads the draft thread ids, falling back to the last known ones on failure. */
    suspend fun refreshDraftThreadIdsSafely(): Set<Long> = try {
        (threadStore as MessageThreadStore).c()
    } catch (cancellation: CancellationException) {
        // Rethrown so that cancellation is not mistaken for a failure and answered with the
        // fallback ids.
        throw cancellation
    } catch (e: Throwable) {
        (threadStore as MessageThreadStore).h.value
    }

    fun onStarted() {
        if (active) return
        active = true
        refreshAll()
    }

    fun onStopped() {
        active = false
        // Cancels without joining; the next launchLatest joins this job before it loads.
        queryJob?.cancel()
    }

    /** Refreshes again if the screen is active. */
    fun reconcile() {
        if (!active) return
        refreshAll()
    }

    class Factory(private val application: HodHodApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException.
            require(modelClass.isAssignableFrom(ThreadsViewModel::class.java))
            return ThreadsViewModel(
                (application.appComponent as AppComponentImpl).i.get(),
                (application.appComponent as AppComponentImpl).d.get(),
                (application.appComponent as AppComponentImpl).f.get()
            ) as T
        }
    }
}
