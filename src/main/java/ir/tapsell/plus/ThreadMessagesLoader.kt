package ir.tapsell.plus

/**
 * Queries a single thread's messages, newest first with _id breaking ties on date, and returns
 * SmsThreadProvider.buildSummary of them.
 */
class ThreadMessagesLoader(val provider: SmsThreadProvider, val threadId: Long) {
    suspend fun load(): Any? {
        return SmsThreadProvider.buildSummary(
            provider.queryMessages(
                "thread-summary-targeted",
                "thread_id = ?",
                arrayOf(threadId.toString()),
                "date DESC, _id DESC"
            )
        )
    }
}
