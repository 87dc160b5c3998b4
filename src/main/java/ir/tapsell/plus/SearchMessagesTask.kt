/*
 * Runs a message text search as a suspending block and delivers the rows through an RxJava
 * emitter. Matching messages are loaded on the repository's dispatcher. Each one with non-blank
 * remaining text gets its contact names resolved, and each case-insensitive occurrence of the
 * query becomes a SearchThreadItem row wrapping a SearchResultItem and its HighlightSpan. A header
 * row is placed first when any rows exist. Rows and completion go out only while the emitter is
 * not disposed.
 */
package ir.tapsell.plus

import android.net.Uri
import io.reactivex.ObservableEmitter
import ir.welratix.hodhod.R
import ir.welratix.hodhod.ui.views.search.SearchActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The completion argument is accepted but never stored or read.
 */
class SearchMessagesTask(
    private val activity: SearchActivity,
    private val query: String,
    private val listener: ObservableEmitter<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, and rows are built in a local list that is emitted once at
     * the end.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val cancellable = listener
        try {
            val results = arrayListOf<Any>()
            val repository = activity.messageRepository
            // A blank query loads nothing; otherwise every body holding it, newest first.
            val loadedMessages = withContext(repository.dispatcher) {
                if (query.isBlank()) emptyList()
                else repository.queryMessages("message-search", "body LIKE ?", arrayOf("%$query%"), "date DESC, _id DESC")
            }
            // The index counts messages, not matches, so every row from one message gets the same
            // colours.
            loadedMessages.forEachIndexed { index, messageItem ->
                val message = messageItem.d.orEmpty()
                val remaining = messageItem.c.orEmpty()
                // A message whose remaining text is blank yields no rows, even when its body
                // contains the query.
                if (!remaining.isBlank()) {
                    val name = StringBuilder()
                    var uri: Uri? = null
                    // Splitting on ';' and dropping empty pieces turns "a;;b;" into "a" and "b".
                    Regex(";").split(remaining, 0).filter {
                        it.length > 0
                    }.forEach {
                        // When the lookup gives a null or empty name, the raw piece is used
                        // instead. Names are joined with no separator, so "a" and "b" become "ab".
                        // The photo comes from the last piece that resolved to a name.
                        val contactInfo = ContactUtils.getContactInfo(message, null, it)
                        if (contactInfo?.name.isNullOrEmpty()) {
                            name.append(it)
                        } else {
                            uri = contactInfo?.photoUri
                            name.append(contactInfo?.name)
                        }
                    }
                    // Matching ignores case, and a blank query never gets here because nothing was
                    // loaded for it.
                    var matchIndex = message.indexOf(query, 0, true)
                    while (matchIndex >= 0) {
                        var endIndex = matchIndex + query.length
                        val lastIndex = message.length
                        if (endIndex > lastIndex) {
                            endIndex = lastIndex
                        }
                        // Example: the query has length 5 and matches at 10 in a 100-character
                        // body. Then endIndex is 15, startIndex clamps from -20 to 0, and
                        // finalEndIndex is 45, so the snippet spans body[0,45).
                        var startIndex = matchIndex - 30
                        if (startIndex < 0) {
                            startIndex = 0
                        }
                        var finalEndIndex = endIndex + 30
                        val endIndex2 = message.length
                        if (finalEndIndex > endIndex2) {
                            finalEndIndex = endIndex2
                        }
                        // The match is wrapped in bold tags, with a space after the opening tag,
                        // before it becomes the row's HighlightSpan.
                        val formatted = (message.substring(
                            startIndex,
                            matchIndex
                        ) + "<b> " + message.substring(matchIndex, endIndex) + "</b>" + message.substring(
                            endIndex,
                            finalEndIndex
                        ))
                        val item = SearchResultItem().apply {
                            snippet = formatted
                            id = messageItem.a
                            this.name = name.toString()
                            date = messageItem.e
                            // Both fields get the raw remaining string, not the resolved name.
                            address = remaining
                            number = remaining
                            threadId = messageItem.b
                            highlighted = true
                            messageType = messageItem.f
                            deliveryState = messageItem.g
                            // The accent colour also depends on whether it is night time.
                            colorIndex = ThemeUtils.getAccentColor(
                                activity.applicationContext,
                                index,
                                ThemeUtils.isNightTime()
                            )
                            secondaryColorIndex = ThemeUtils.getPrimaryColor(activity.applicationContext, index)
                            photo = uri
                        }
                        val span = HighlightSpan(item.snippet)
                        val row = SearchThreadItem()
                        row.result = item
                        row.highlight = span
                        results.add(row)
                        // Continue after the match, always moving forward at least one character.
                        matchIndex = message.indexOf(
                            query,
                            if (endIndex < matchIndex + 1) matchIndex + 1 else endIndex,
                            true
                        )
                    }
                }
            }
            if (results.isNotEmpty()) {
                // The header goes at index 0 only when at least one row was built.
                results.add(0, SearchHeaderItem(R.string.title_messages))
            }
            // Checking isDisposed first avoids emitting to a subscriber that has already gone.
            if (!cancellable.isDisposed) {
                cancellable.onNext(results)
                cancellable.onComplete()
            }
        } catch (e: CancellationException) {
            // Cancellation is ignored.
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Throwable
        ) {
            // Any other throwable is forwarded as onError unless the emitter is already disposed.
            if (!cancellable.isDisposed) {
                cancellable.onError(e)
            }
        }
    }
}
