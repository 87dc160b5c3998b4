/*
 * Loads one page of a thread's messages by keyset paging on (date, _id). It queries newest-first
 * below an optional cursor, then returns the page oldest-first, with the cursor for the next older
 * page and whether more exist.
 */
package ir.tapsell.plus

internal class ConversationPageQuery(
    private val limit: Int,
    private val dao: SmsThreadProvider,
    private val cursor: QueryRange?,
    private val threadId: Long
) {
    suspend operator fun invoke(): MessagePage {
        require(limit in 1..1000) { "limit must be between 1 and 1000" }

        val selection = buildString {
            append("thread_id = ?")
            if (cursor != null) {
                // Keeps rows strictly older than the cursor; _id breaks ties among messages that
                // share the same date.
                append(" AND (date < ? OR (date = ? AND _id < ?))")
            }
        }
        val args = buildList {
            add(threadId.toString())
            if (cursor != null) {
                add(cursor.date.toString())
                add(cursor.date.toString())
                add(cursor.id.toString())
            }
        }.toTypedArray()
        // One extra row tells whether older messages exist.
        val sortOrder = "date DESC, _id DESC LIMIT ${limit + 1}"
        val messages = dao.query("conversation-page", selection, args, sortOrder)

        // nextCursor is the oldest row kept; an empty result keeps the incoming cursor.
        return MessagePage(
            items = messages.take(limit).reversed(),
            nextCursor = messages.take(limit).lastOrNull()?.let { QueryRange(it.date, it.id) } ?: cursor,
            hasOlder = messages.size > limit
        )
    }
}
