/*
 * Holds the message list of one SMS conversation for the UI, merging messages read from
 * `repository` with optimistic ones shown before they are stored. Loaded messages sit in
 * providerItems keyed by `a`, optimistic ones in optimisticItems under negative ids, and publish()
 * merges both into a new ConversationState with an incremented sequence. Queries run in
 * viewModelScope, are serialized by queryMutex, and their results are dropped when the model is
 * stopped or a newer refresh has started. Changes from `coordinator` lead either to a full refresh
 * or to a fetch of the named ids, and each one applied is reported back through markApplied.
 * Nothing loads until onStarted is called.
 */
package ir.welratix.hodhod.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ir.welratix.hodhod.HodHodApplication
import ir.tapsell.plus.AllThreadsChangeTarget
import ir.tapsell.plus.FolderChangeTarget
import ir.tapsell.plus.MessageChangeTarget
import ir.tapsell.plus.ThreadChangeTarget
import ir.tapsell.plus.ConversationMessageSource
import ir.tapsell.plus.ConversationState
import ir.tapsell.plus.AppComponentImpl
import ir.tapsell.plus.SmsRecord
import ir.tapsell.plus.ChangeBatch
import ir.tapsell.plus.ViewModelDiagnostics
import ir.tapsell.plus.MessageChangeCoordinator
import ir.tapsell.plus.ChangeType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicLong

internal class ConversationViewModel(
    threadId: Long,
    private val repository: ConversationMessageSource,
    private val coordinator: MessageChangeCoordinator,
    private val diagnostics: ViewModelDiagnostics? = null,
) : ViewModel() {
    private val mutableState =
        MutableStateFlow(ConversationState(emptyList(), false, false, false, false, 0L, null))
    val state: StateFlow<ConversationState> = mutableState.asStateFlow()
    val liveData: LiveData<ConversationState> = state.asLiveData()
    /**
     * Keyed by each record's `a`; trimRenderedWindow caps it at 1000 entries.
     */
    private val providerItems = mutableMapOf<Long, SmsRecord>()
    private val optimisticItems = mutableMapOf<Long, SmsRecord>()
    /**
     * Each provider id is reconciled at most once; a second call with the same id returns at once.
     */
    private val reconciledProviderIds = mutableSetOf<Long>()
    /**
     * Serializes every repository query, so a fetch queued during a refresh runs after it and sees
     * a consistent thread.
     */
    private val queryMutex = Mutex()

    // Optimistic messages get negative ids so they never collide with provider ids.
    private val temporaryIds = AtomicLong(-1L)
    /**
     * Held so onStopped and switchThread can cancel loading in progress.
     */
    private var refreshJob: Job? = null
    private var paginationJob: Job? = null

    // Bumped on every refresh so results of superseded queries are dropped.
    private var refreshGeneration = 0L
    private var threadId = threadId
    private var active = false
    /**
     * Incremented by every publish; ensureMessageVisible passes the current value to
     * updateMessages as its storeSequence.
     */
    private var sequence = 0L
    /**
     * True while the last page read was non-empty; loadOlder does nothing while it is false.
     */
    private var hasMore = false

    init {
        viewModelScope.launch {
            // Changes that arrive while stopped are dropped, and onStarted reloads instead.
            coordinator.changes.collect { change ->
                if (active && threadId >= 0L) handleChange(change)
            }
        }
        viewModelScope.launch {
            // Waits for the first state whose `f` is positive, then reconciles once; reconcile
            // itself does nothing unless the model is started and has a thread.
            state.first { it.f > 0L }
            reconcile()
        }
    }

    fun onStarted() {
        // Repeated onStarted calls start no second refresh.
        if (active) return
        active = true
        if (threadId >= 0L) refresh()
    }

    fun onStopped() {
        // Update launches are not held in a job; after their query they see active false and drop
        // the result.
        active = false
        refreshJob?.cancel()
        paginationJob?.cancel()
    }

    fun switchThread(threadId: Long) {
        if (this.threadId == threadId) return
        this.threadId = threadId
        refreshJob?.cancel()
        paginationJob?.cancel()
        providerItems.clear()
        optimisticItems.clear()
        hasMore = false
        // The old thread's messages are published away at once; isLoading is true only when a
        // refresh follows.
        publish(isLoading = active && threadId >= 0L, isLoadingMore = false)
        if (active && threadId >= 0L) refresh()
    }

    fun loadOlder() {
        if (!active || threadId < 0L || !hasMore || paginationJob?.isActive == true) return
        // Paging continues from the oldest loaded record by (`e`, `a`); with nothing loaded there
        // is no anchor and no page.
        val oldest = providerItems.values.minWithOrNull(compareBy<SmsRecord> { it.e }.thenBy { it.a }) ?: return
        paginationJob = viewModelScope.launch {
            val page = queryMutex.withLock {
                repository.getOlderSmsThreadPage(
                    threadId,
                    oldest.c,
                    oldest.e,
                    oldest.a
                )
            }
            if (!active) return@launch
            // An empty page ends pagination.
            hasMore = page.isNotEmpty()
            providerItems.putAll(page.associateBy { it.a })
            // Paging backwards keeps the oldest records and drops the newest beyond 1000.
            trimRenderedWindow(preferLast = false)
            publish()
        }
    }

    fun ensureMessageVisible(id: Long) {
        if (active && id >= 0L && !providerItems.containsKey(id)) {
            updateMessages(setOf(id), sequence)
        }
    }

    fun createOptimisticMessage(
        body: String,
        date: Long,
        type: Int,
        status: Int,
        seen: Boolean,
        subscriptionId: Int,
    ): Long {
        // The first optimistic message gets -1, the next -2, and so on.
        val id = temporaryIds.getAndDecrement()
        optimisticItems[id] = SmsRecord(
            id, threadId, "", body, date, type, status, seen, subscriptionId
        )
        publish(isLoadingMore = true)
        return id
    }

    @JvmOverloads
    fun reconcileOptimisticMessage(
        temporaryMessageId: Long,
        providerMessageId: Long,
        threadId: Long = this.threadId,
    ) {
        // On a duplicate call the optimistic entry is not removed either.
        if (!reconciledProviderIds.add(providerMessageId)) return
        val optimistic = optimisticItems.remove(temporaryMessageId)
        // The optimistic copy is stored under the provider id only if a refresh has not already
        // loaded that id, in which case the loaded record wins.
        if (optimistic != null && threadId == this.threadId &&
            providerItems[providerMessageId] == null
        ) {
            providerItems[providerMessageId] = SmsRecord(
                providerMessageId,
                optimistic.b,
                optimistic.c,
                optimistic.d,
                optimistic.e,
                optimistic.f,
                optimistic.g,
                optimistic.h,
                optimistic.i
            )
        }
        if (optimistic != null && threadId == this.threadId) publish(isLoadingMore = true)
        // The coordinator is told of the insert even when the optimistic message is gone or
        // belongs to another thread.
        coordinator.c(
            ChangeType.INSERT,
            MessageChangeTarget(threadId, providerMessageId)
        )
    }

    fun discardOptimisticMessage(temporaryMessageId: Long) {
        // Nothing is published when the id was unknown.
        if (optimisticItems.remove(temporaryMessageId) != null) publish()
    }

    fun reconcile() {
        if (active && threadId >= 0L) refresh()
    }

    fun canClearConversation(change: ChangeBatch?, threadId: Long): Boolean {
        // Only changes that include DELETE qualify. An AllThreadsChangeTarget event counts only when DELETE is the
        // sole kind.
        if (change == null || ChangeType.DELETE !in change.b) return false
        return change.c.any { event ->
            when (event) {
                is MessageChangeTarget -> event.a == threadId
                is ThreadChangeTarget -> event.a == threadId
                // With kinds {DELETE} this event qualifies; with {DELETE, INSERT} it does not.
                AllThreadsChangeTarget -> change.b == setOf(ChangeType.DELETE)
                is FolderChangeTarget -> false
            }
        }
    }

    fun handleChange(anchor: ChangeBatch) {
        // An AllThreadsChangeTarget event forces a full reload.
        if (anchor.c.any { it == AllThreadsChangeTarget }) {
            refresh(anchor)
            return
        }
        val changedIds = linkedSetOf<Long>()
        var hasScopedChange = false
        // With threadId 5, events (5, 42) and (-1, 43) collect ids {42, 43} for a targeted fetch,
        // while (5, -1) has no message id and forces a refresh.
        anchor.c.forEach { event ->
            when (event) {
                is MessageChangeTarget -> if (event.a < 0L || event.a == threadId) {
                    if (event.b >= 0L) {
                        changedIds += event.b
                    } else {
                        hasScopedChange = true
                    }
                }
                is ThreadChangeTarget -> if (event.a == threadId) hasScopedChange = true
                else -> Unit
            }
        }
        // A scoped change wins: the refresh reloads everything, so the collected ids are not
        // fetched separately.
        if (hasScopedChange) refresh(anchor) else if (changedIds.isNotEmpty()) {
            updateMessages(changedIds, anchor.a, anchor)
        }
    }

    fun currentState(): ConversationState = state.value

    private fun refresh(anchor: ChangeBatch? = null) {
        // The generation is shared with updateMessages, so a refresh supersedes a running update,
        // but an update does not supersede a refresh.
        refreshJob?.cancel()
        refreshGeneration++
        val generation = refreshGeneration
        refreshJob = viewModelScope.launch {
            val messages = queryMutex.withLock {
                repository.getSmsThreadPage(threadId)
            }
            // Also drops the page if the model stopped while the query ran.
            if (!active || generation != refreshGeneration) return@launch
            hasMore = messages.isNotEmpty()
            // Clearing before refilling means messages deleted from the store disappear from the
            // list.
            providerItems.clear()
            providerItems.putAll(messages.associateBy { it.a })
            publish(isLoadingMore = false)
            // The change is marked applied only after its result is published.
            if (anchor != null) coordinator.markApplied(anchor)
        }
    }

    /**
     * With 1002 entries and preferLast true, the two smallest by (`e`, `a`) are removed; with
     * false, the two largest go. Each pass scans all values again.
     */
    fun trimRenderedWindow(preferLast: Boolean) {
        while (providerItems.size > 1000) {
            val selected = if (preferLast) {
                providerItems.values.minWithOrNull(compareBy<SmsRecord> { it.e }.thenBy { it.a })
            } else {
                providerItems.values.maxWithOrNull(compareBy<SmsRecord> { it.e }.thenBy { it.a })
            } ?: break
            providerItems.remove(selected.a)
        }
    }

    private fun updateMessages(messageIds: Set<Long>, storeSequence: Long, anchor: ChangeBatch? = null) {
        // A running refresh or update is left to finish: queryMutex queues this query after it.
        val generation = refreshGeneration
        viewModelScope.launch {
            val changed = queryMutex.withLock { repository.getSmsMessages(messageIds) }
            if (!active || generation != refreshGeneration) return@launch
            // Removing the requested ids before reinserting what came back drops any that the
            // repository no longer returns or that now belong to another thread.
            messageIds.forEach(providerItems::remove)
            changed.filter { it.b == threadId }.forEach { providerItems[it.a] = it }
            // A change keeps the newest items; a message asked for alone, older than the window,
            // keeps its place instead.
            trimRenderedWindow(preferLast = anchor != null)
            publish(isLoadingMore = false)
            if (anchor != null) {
                coordinator.markApplied(anchor)
            } else {
                // Without a batch, the sequence captured by the caller is what gets marked
                // applied.
                coordinator.markApplied(storeSequence)
            }
        }
    }

    private fun publish(
        isLoading: Boolean = mutableState.value.b,
        isRefreshing: Boolean = mutableState.value.c,
        isLoadingMore: Boolean = mutableState.value.d,
        error: Throwable? = mutableState.value.g,
    ) {
        // distinctBy keeps the first copy, so when a provider and an optimistic record share an
        // `a` the provider copy is shown.
        val merged = (providerItems.values + optimisticItems.values)
            .distinctBy { it.a }
            .sortedWith(compareBy<SmsRecord> { it.e }.thenBy { it.a })
        sequence++
        mutableState.value =
            ConversationState(merged, isLoading, isRefreshing, isLoadingMore, hasMore, sequence, error)
    }

    class Factory(
        private val application: HodHodApplication,
        private val threadId: Long,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class fails require with IllegalArgumentException, so the unchecked cast
            // below only ever returns this model.
            require(modelClass.isAssignableFrom(ConversationViewModel::class.java))
            return ConversationViewModel(
                threadId,
                (application.appComponent as AppComponentImpl).g.get(),
                (application.appComponent as AppComponentImpl).d.get(),
                (application.appComponent as AppComponentImpl).f.get(),
            ) as T
        }
    }
}
