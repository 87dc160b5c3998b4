package ir.tapsell.plus

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Reads messages from the SMS provider for the conversation screen (ConversationMessageSource) and the folder screen
 * (FolderThreadSource); the queries run on [dispatcher]. Folders 1 to 3 are the provider's inbox, sent and
 * draft boxes, the others live in the app database (SmsDatabaseHelper).
 */
class MessageRepository(private val context: Context, val dispatcher: CoroutineContext) : ConversationMessageSource, FolderThreadSource {

    override suspend fun getSmsThreadPage(threadId: Long): List<SmsRecord> =
        queryMessages("conversation-page", "thread_id = ?", arrayOf(threadId.toString()), "date DESC, _id DESC LIMIT $PAGE_SIZE")

    /** Keyset paging: rows strictly older than (date, id), equal dates ordered by _id. */
    override suspend fun getOlderSmsThreadPage(threadId: Long, address: String?, date: Long, id: Long): List<SmsRecord> =
        queryMessages(
            "conversation-page",
            "thread_id = ? AND (date < ? OR (date = ? AND _id < ?))",
            arrayOf(threadId.toString(), date.toString(), date.toString(), id.toString()),
            "date DESC, _id DESC LIMIT $PAGE_SIZE"
        )

    override suspend fun getSmsMessages(ids: Set<Long>): List<SmsRecord> =
        // At most 200 ids per statement; an empty set queries nothing.
        ids.chunked(200).flatMap { chunk ->
            queryMessages(
                "messages-targeted",
                "_id IN (${chunk.joinToString(",") { "?" }})",
                chunk.map { it.toString() }.toTypedArray(),
                "date ASC, _id ASC"
            )
        }

    override suspend fun loadLatestThreadsInFolder(folderId: Int): List<FolderMessage> = withContext(dispatcher) {
        when (folderId) {
            fk2.l -> folderFromProvider(folderId, Telephony.Sms.Inbox.CONTENT_URI)
            fk2.m -> folderFromProvider(folderId, Telephony.Sms.Sent.CONTENT_URI)
            fk2.n -> folderFromProvider(folderId, Telephony.Sms.Draft.CONTENT_URI)
            else -> SmsDatabaseHelper.W(context)?.getFolderMessages(folderId) ?: emptyList()
        }
    }

    /** The SMS matching the selection; [tag] names the query for its callers. */
    suspend fun queryMessages(tag: String, selection: String, args: Array<String>, sortOrder: String): List<SmsRecord> =
        withContext(dispatcher) { query(selection, args, sortOrder) }

    private fun query(selection: String, args: Array<String>, sortOrder: String): List<SmsRecord> {
        val messages = ArrayList<SmsRecord>()
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, selection, args, sortOrder)?.use { cursor ->
            while (cursor.moveToNext()) {
                messages.add(
                    SmsRecord(
                        cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("thread_id")),
                        cursor.stringOrEmpty("address"),
                        cursor.stringOrEmpty("body"),
                        cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        // -1 stands for an absent or null status column.
                        cursor.intOr("status", -1),
                        cursor.getInt(cursor.getColumnIndexOrThrow("read")) > 0,
                        cursor.intOr(Telephony.Sms.SUBSCRIPTION_ID, 0).coerceAtLeast(0)
                    )
                )
            }
        }
        return messages
    }

    /** The messages of one provider box, newest first, in the form of the app's folder rows. */
    private fun folderFromProvider(folderId: Int, uri: Uri): List<FolderMessage> {
        val messages = ArrayList<FolderMessage>()
        context.contentResolver.query(uri, null, null, null, "date DESC, _id DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val message = FolderMessage()
                message.a = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                message.b = folderId
                message.c = cursor.stringOrEmpty("address")
                message.d = cursor.getLong(cursor.getColumnIndexOrThrow("date"))
                message.e = if (cursor.intOr("read", 1) > 0) 0 else 1
                message.f = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                message.g = cursor.stringOrEmpty("body")
                message.h = message.a
                message.i = cursor.intOr(Telephony.Sms.SUBSCRIPTION_ID, -1)
                messages.add(message)
            }
        }
        return messages
    }

    private companion object {
        const val PAGE_SIZE = 50

        fun Cursor.stringOrEmpty(column: String): String {
            val index = getColumnIndex(column)
            return if (index < 0 || isNull(index)) "" else getString(index)
        }

        fun Cursor.intOr(column: String, fallback: Int): Int {
            val index = getColumnIndex(column)
            return if (index < 0 || isNull(index)) fallback else getInt(index)
        }
    }
}
