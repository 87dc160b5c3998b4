package ir.tapsell.plus

import android.content.Context
import android.database.Cursor
import android.provider.Telephony
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The message thread store: loads the SMS threads and the ids of threads holding a draft, and
 * keeps the last result of each (i.a and h), so a screen can show them before its own load ends.
 */
class MessageThreadStore(private val context: Context, private val dispatcher: CoroutineContext) : ThreadStore {
    class Items {
        @JvmField
        val a = MutableStateFlow<List<ThreadStoreItem>>(emptyList())
    }

    @JvmField
    val i = Items()

    private val draftThreadIds = MutableStateFlow<Set<Long>>(emptySet())

    @JvmField
    val h: StateFlow<Set<Long>> = draftThreadIds.asStateFlow()

    /**
     * One item per thread, newest thread first. Each shows the thread's newest message, its
     * message count, and whether every received message of it is read.
     */
    suspend fun b(): List<ThreadStoreItem> = withContext(dispatcher) {
        val threads = LinkedHashMap<Long, ThreadRow>()
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, "date DESC, _id DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val threadId = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"))
                val unread = cursor.getInt(cursor.getColumnIndexOrThrow("read")) == 0 &&
                    cursor.getInt(cursor.getColumnIndexOrThrow("type")) == Telephony.Sms.MESSAGE_TYPE_INBOX
                val row = threads[threadId]
                if (row == null) {
                    threads[threadId] = ThreadRow(cursor, threadId, unread)
                } else {
                    row.count++
                    row.read = row.read && !unread
                }
            }
        }
        val items = threads.values.map { it.toItem() }
        i.a.value = items
        items
    }

    /** The ids of the threads that hold a draft. */
    suspend fun c(): Set<Long> = withContext(dispatcher) {
        val ids = LinkedHashSet<Long>()
        context.contentResolver.query(Telephony.Sms.Draft.CONTENT_URI, arrayOf("thread_id"), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0))
            }
        }
        draftThreadIds.value = ids
        ids
    }

    /** The newest message of a thread, with what the thread's other messages add to it. */
    private class ThreadRow(cursor: Cursor, val threadId: Long, unread: Boolean) {
        val address: String = cursor.getString(cursor.getColumnIndexOrThrow("address")) ?: ""
        val body: String = cursor.getString(cursor.getColumnIndexOrThrow("body")) ?: ""
        val date = cursor.getLong(cursor.getColumnIndexOrThrow("date"))
        val type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
        val status = cursor.getColumnIndex("status").let { if (it < 0 || cursor.isNull(it)) 0 else cursor.getInt(it) }
        var count = 1
        var read = !unread

        fun toItem(): ThreadStoreItem {
            // The contact's name and photo; a number without a contact shows as itself.
            val contact = ContactUtils.getContactInfo(body, null, address)
            return ThreadStoreItem(threadId, address, address, contact?.name ?: address, contact?.photoUri, body, count, status, date, type, read)
        }
    }
}
