/*
 * Runs one of twelve coroutine bodies in a single state-machine class, chosen by the integer kind
 * fixed at construction. Callers use it as a two-argument suspend function: invoke builds a fresh
 * copy through create, then runs invokeSuspend, which enters the branch for kind at the step
 * recorded in label. Most branches follow one pattern: check the resumed result for failure, store
 * the next label, call a suspending operation, and return the suspension marker if it suspended so
 * the next resume continues from that label. The bodies cover settings fetching and caching, a
 * guarded preferences edit, session lifecycle and foreground handling, SMS draft and message
 * queries, search reloads, and forwarding values to emitters or a notifier.
 */
package ir.tapsell.plus

import android.provider.Telephony
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKt
import ir.welratix.hodhod.ui.views.search.SearchActivity
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend lambda body shared by several call sites; [kind] selects the body that runs.
 */
class CoroutineBlock : SuspendStateMachine, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 before the first step, and each branch stores the
     * next number just before a suspending call. Most branches treat any label they do not expect
     * as the illegal-state failure.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the branch in both create and invokeSuspend. Being a val, it never changes after
     * construction, and the values 0 to 11 match the companion constants.
     */
    @JvmField
    val kind: Int

    /**
     * The object the body works on, such as a settings emitter, the search activity or the message
     * provider. Each branch casts it to the type it expects, so a mismatched kind and object fails
     * with a ClassCastException.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var value: Any?

    constructor(value: Any?, captured: Any?, completion: Resumable?, kind: Int) : super(2, completion) {
        // Keeps the argument in value. For the four kinds that create copies as they are, this
        // value is reused by every invocation.
        this.kind = kind
        this.value = value
        this.captured = captured
    }

    /**
     * Starts with an empty value. create uses this form and then stores the invoke input into
     * value.
     */
    constructor(captured: Any?, completion: Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = null
        this.captured = captured
    }

    /**
     * Returns a new block so each run has its own label and value. The first group puts input into
     * the copy's value: for example, kind 0 invoked with a scope gets that scope as value. The
     * second group ignores input and carries over this block's value. Any other kind is rebuilt as
     * BLOCK_DISPATCH_NOTIFY.
     */
    override fun create(input: Any?, completion: Resumable): Resumable = when (kind) {
        BLOCK_FETCH_APP_START_SOURCE, BLOCK_EMIT_SETTINGS, BLOCK_TRY_WRITE, BLOCK_PARSE_SETTINGS,
        BLOCK_RELOAD_SEARCH, BLOCK_LOAD_DRAFTS, BLOCK_EMIT_VALUE -> {
            val block = CoroutineBlock(captured, completion, kind)
            block.value = input
            block
        }
        BLOCK_REGISTER_LIFECYCLE, BLOCK_PREFERENCES_EDIT, BLOCK_HANDLE_FOREGROUND, BLOCK_SEARCH_MESSAGES ->
            CoroutineBlock(value, captured, completion, kind)
        else -> CoroutineBlock(value, captured, completion, BLOCK_DISPATCH_NOTIFY)
    }

    /**
     * Starts a run on a fresh copy, so the receiver only serves as a template. Unit is passed as
     * the first resume result, and that copy's label 0 step runs at once.
     */
    override fun invoke(input: Any?, completion: Any?): Any? =
        (create(input, completion as Resumable) as CoroutineBlock).invokeSuspend(UnitValue.INSTANCE)

    /**
     * Returns the suspension marker when a step suspended, and otherwise the branch's final value.
     * The result argument is what the last awaited call resumed with, and throwOnFailure rethrows
     * it if it carries a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        return when (kind) {
            // Fetches through the captured source, using the invoke input as scope. value is
            // cleared before suspending, so the block no longer holds the scope while it waits.
            BLOCK_FETCH_APP_START_SOURCE -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = value as ScopeHolder?
                        val source = captured as AppStartSource
                        value = null
                        label = 1
                        if (source.fetch(scope, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        // A label other than 0 or 1 means resume came before a first run.
                        // illegalState reports it, and the branch returns null.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            // Same two-step shape as the fetch branch, but emits through the captured settings
            // object with the input as listener.
            BLOCK_EMIT_SETTINGS -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val listener = value as ListenerHolder?
                        val settings = captured as EmitSettings
                        value = null
                        label = 1
                        if (settings.emit(listener, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            // Writes the captured snapshot. A throw from the first step or from the resume is
            // turned into a FailureResult instead of escaping. The branch always returns a
            // SendResult: it holds unit on success, or a ClosedResult built from the failure's
            // exception.
            BLOCK_TRY_WRITE -> {
                val outcome: Any? = when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val snapshot = captured as CacheWriteSnapshot
                        try {
                            value = null
                            label = 1
                            if (snapshot.write(this, unit) === suspended) return suspended
                            unit
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                    }
                    1 -> try {
                        CoroutineUtils.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A failed write is reported as a closed result instead of being thrown.
                var sent: Any? = unit
                if (outcome is FailureResult) {
                    sent = ClosedResult(Results.exceptionOf(outcome))
                }
                SendResult(sent)
            }
            // Listens for app lifecycle events only when at least one subscriber is active and
            // sessions are enabled. Settings are refreshed in between those two checks.
            BLOCK_REGISTER_LIFECYCLE -> {
                val sessions = value as SessionsFirebaseInstallations
                val settings = sessions.settings
                // Label 2 means the settings update already ran, so only its resume result is
                // checked before reading the flags.
                if (label != 2) {
                    val subscribers: Any?
                    when (label) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            label = 1
                            subscribers = SubscriberRegistry.INSTANCE.current(this)
                            if (subscribers === suspended) return suspended
                        }
                        1 -> {
                            CoroutineUtils.throwOnFailure(result)
                            subscribers = result
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val entries = (subscribers as Map<*, *>).values
                    // If no entry's subscriber is active (for example, an empty map), the branch
                    // returns before updating settings. A single active entry is enough to go on.
                    if (entries.none { (it as SubscriberEntry).subscriber.isActive() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return unit
                    }
                    label = 2
                    if (settings.updateSettings(this) === suspended) return suspended
                } else {
                    CoroutineUtils.throwOnFailure(result)
                }
                // Local setting wins, then remote, then true. For example, local null and remote
                // false give disabled, and both null give enabled.
                val enabled = settings.localSettings.sessionsEnabled()
                    ?: settings.remoteSettings.sessionsEnabled()
                    ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = sessions.app
                    val listener = LifecycleListener(1)
                    app.a()
                    app.j.add(listener)
                }
                unit
            }
            // Edits the store's DataStore through an EditBlock wrapping the captured action, and
            // returns the resulting Preferences. The editing flag rejects a nested edit on the
            // same store.
            BLOCK_PREFERENCES_EDIT -> {
                val store = value as PreferenceStore
                val editing = store.editing
                val edited: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // A true flag means an edit from this store has not finished, including
                        // one currently suspended inside PreferencesKt.edit.
                        if (Checks.areEqual(editing.get(), true)) {
                            Failures.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                            return null
                        }
                        // Set before the edit starts and cleared on every exit: a throw from the
                        // edit call, a failed resume, the cast below, or success. This way, one
                        // failed edit does not block later ones.
                        editing.set(true)
                        edited = try {
                            val dataStore = store.dataStore
                            val block = EditBlock(captured as EditAction, null, 2)
                            label = 1
                            val outcome = PreferencesKt.edit(dataStore, block, this)
                            if (outcome === suspended) return suspended
                            outcome
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    1 -> {
                        edited = try {
                            CoroutineUtils.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Even the cast is guarded, so the flag is reset before any exception leaves the
                // branch.
                val preferences = try {
                    edited as Preferences?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                preferences
            }
            // Turns the fetched JSON into SessionConfigs and stores them in the applier's settings
            // cache.
            BLOCK_PARSE_SETTINGS -> {
                val applier = captured as DecorationApplier
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val json = value as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $json")
                        var sessionsEnabled: Boolean? = null
                        var samplingRate: Double? = null
                        var sessionTimeout: Int? = null
                        var cacheDuration: Int? = null
                        // Without an app_quality object, every field stays null and only the cache
                        // duration falls back.
                        if (json.has("app_quality")) {
                            val appQuality = json.get("app_quality") as JSONObject
                            try {
                                sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean else null
                                samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double else null
                                sessionTimeout = if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int else null
                                if (appQuality.has("cache_duration")) {
                                    cacheDuration = appQuality.get("cache_duration") as Int
                                }
                            } catch (e: JSONException) {
                                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                            }
                        }
                        val cache = applier.settingsCache
                        // For example, app_quality holding sessions_enabled true and
                        // cache_duration 3600 gives SessionConfigs(true, null, null, 3600, now).
                        // Without cache_duration, the applier's default is used.
                        val cacheSeconds = cacheDuration ?: DecorationApplier.defaultCacheDuration
                        val timestamp = TimeSource.now().timestamp
                        val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, cacheSeconds, timestamp)
                        label = 1
                        if (cache.update(configs, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            // Reloads the active message search after a thread update. The store apply and the
            // rerun each end the branch quietly on failure, while cancellation is rethrown.
            BLOCK_RELOAD_SEARCH -> {
                val activity = captured as SearchActivity
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Stops early when the current search content is not eligible for message
                        // search.
                        if (!activity.isMessageSearchEligible(SearchActivity.searchContent)) return unit
                        val update = value as ThreadFetcher
                        // Nothing to reload when every change is a passive one.
                        if (update.changes.all { it is PassiveChange }) return unit
                        // A CancellationException is rethrown as a new one so cancellation still
                        // propagates. Any other failure ends the block with unit and skips the
                        // rerun.
                        try {
                            activity.cancelActiveSearch()
                            val store = activity.messageThreadStore
                            value = null
                            label = 1
                            if (store.apply(update, this) === suspended) return suspended
                        } catch (e: CancellationException) {
                            throw CancellationException()
                        } catch (e: Throwable) {
                            return unit
                        }
                    }
                    1 -> {
                        try {
                            CoroutineUtils.throwOnFailure(result)
                        } catch (e: CancellationException) {
                            throw CancellationException()
                        } catch (e: Throwable) {
                            return unit
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs only after the store has applied the update, passing false.
                try {
                    activity.rerunActiveSearch(false)
                } catch (e: CancellationException) {
                    throw CancellationException()
                } catch (e: Throwable) {
                    return unit
                }
                unit
            }
            // Updates the stored session when the app comes to the foreground. Only if that update
            // fails does it fall back to a locally generated session.
            BLOCK_HANDLE_FOREGROUND -> {
                val session = captured as SessionDetails
                val repository = value as SessionRepository
                // A successful updateData returns unit straight away. failure is set only when the
                // update throws or resumes with an exception, so the code after this when runs
                // only on failure.
                val failure: Exception = when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        try {
                            val dataStore = repository.dataStore
                            val block = UpdateSessionBlock(repository, null, 1)
                            label = 1
                            if (dataStore.updateData(block, this) === suspended) return suspended
                            return unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        CoroutineUtils.throwOnFailure(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                    // Label 2 is the resume after saveSession below, so the branch just finishes.
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: ${failure.message}")
                // After the failure is logged, nothing more happens unless the repository says a
                // new session should start.
                if (!repository.shouldStartNewSession(session)) return unit
                // Fall back to a locally generated session when the stored data could not be updated.
                val info = repository.sessionGenerator.generate(session.sessionInfo)
                // The current session becomes a copy of the given session carrying the newly
                // generated info.
                repository.currentSession = SessionDetails.copy(session, info, null, null, 4)
                val publisher = repository.publisher
                // Publishing is handed to Launcher.launch in a scope built from the publisher's
                // context. The session id is then saved with the FALLBACK source.
                Launcher.launch(CoroutineUtils.scopeOf(publisher.context), null, null, PublishSessionBlock(publisher, info, null), 3)
                val sessionId = info.sessionId
                val source = SessionSource.FALLBACK
                label = 2
                if (SessionRepository.saveSession(repository, sessionId, source, this) === suspended) return suspended
                unit
            }
            // Collects the thread ids of SMS drafts by querying the draft content URI for only the
            // thread_id column. A DraftCursorCallback reads the rows.
            BLOCK_LOAD_DRAFTS -> {
                val threadIds: Any?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = value as TaskScope?
                        val provider = captured as SmsThreadProvider
                        val projection = arrayOf("thread_id")
                        val callback = DraftCursorCallback(scope, provider, null, 1)
                        value = null
                        label = 1
                        // The query is tagged draft-thread-ids, and its result may be the marker
                        // or the id set directly.
                        threadIds = provider.queryCursor("draft-thread-ids", Telephony.Sms.Draft.CONTENT_URI, projection, null, null, null, callback, this)
                        if (threadIds === suspended) return suspended
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        threadIds = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null set from the provider is reported through illegalState, and the branch
                // returns null.
                val ids = threadIds as Set<*>?
                if (ids == null) {
                    Failures.illegalState("Draft provider returned a null cursor")
                    return null
                }
                ids
            }
            // Searches message bodies for the term held in value. Results come newest first, and
            // rows with the same date are ordered by descending _id.
            BLOCK_SEARCH_MESSAGES -> {
                val term = value as String?
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // A blank or null term returns EmptyItems without querying.
                        if (StringChecks.isBlank(term)) {
                            EmptyItems.INSTANCE
                        } else {
                            val provider = captured as SmsThreadProvider
                            // The term is wrapped in percent signs for LIKE, so "cat" becomes
                            // "%cat%" and matches any body containing it.
                            val selectionArgs = arrayOf(Texts.concat("%", term, "%"))
                            label = 1
                            // The provider's return value is used as the branch result unchanged,
                            // so the marker reaches the caller if the query suspends. The list
                            // comes back through label 1.
                            provider.queryMessages("message-search", "body LIKE ?", selectionArgs, "date DESC, _id DESC", this)
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Takes the item from value before clearing it, then emits it through the captured
            // collector.
            BLOCK_EMIT_VALUE -> {
                val item = value
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val collector = captured as ListenerHolder
                        value = null
                        label = 1
                        if (collector.emit(item, this) === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            else -> {
                // Handles kind 11 and any other kind not listed above. At label 0 it calls
                // NotifyDispatcher.notifyAll with value as dispatcher and captured as message. At
                // any later label it only checks the resumed result and returns unit.
                val state = label
                CoroutineUtils.throwOnFailure(result)
                if (state == 0) {
                    val dispatcher = value as NotifyDispatcher?
                    val message = captured as String?
                    label = 1
                    if (NotifyDispatcher.notifyAll(dispatcher, message, this) === suspended) return suspended
                }
                unit
            }
        }
    }

    /**
     * Kind codes for the constructors' kind argument. create and invokeSuspend switch on them, and
     * create maps any other code to BLOCK_DISPATCH_NOTIFY.
     */
    companion object {
        const val BLOCK_FETCH_APP_START_SOURCE = 0
        const val BLOCK_EMIT_SETTINGS = 1
        const val BLOCK_TRY_WRITE = 2
        const val BLOCK_REGISTER_LIFECYCLE = 3
        const val BLOCK_PREFERENCES_EDIT = 4
        const val BLOCK_PARSE_SETTINGS = 5
        const val BLOCK_RELOAD_SEARCH = 6
        const val BLOCK_HANDLE_FOREGROUND = 7
        const val BLOCK_LOAD_DRAFTS = 8
        const val BLOCK_SEARCH_MESSAGES = 9
        const val BLOCK_EMIT_VALUE = 10
        const val BLOCK_DISPATCH_NOTIFY = 11
    }
}
