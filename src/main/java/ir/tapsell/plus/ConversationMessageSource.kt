package ir.tapsell.plus

/** The messages of a conversation, as ConversationViewModel loads them; MessageRepository implements it. */
interface ConversationMessageSource {
    /** The newest page of the thread. */
    suspend fun getSmsThreadPage(threadId: Long): List<SmsRecord>

    /** The page of the thread just older than the message ([address], [date], [id]). */
    suspend fun getOlderSmsThreadPage(threadId: Long, address: String?, date: Long, id: Long): List<SmsRecord>

    /** The messages with these provider ids that still exist. */
    suspend fun getSmsMessages(ids: Set<Long>): List<SmsRecord>
}
