/*
 * Loads a folder's messages. Three folder values map to the SMS inbox, sent and draft content URIs
 * through loadFromUri, and fk2.j() runs before the first of these. Any other value is read from
 * the SmsDatabaseHelper instance.
 */
package ir.tapsell.plus

import android.os.SystemClock
import android.provider.Telephony
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class SmsFolderLoader(val folderType: Int, val loader: SmsMessageLoader) {
    suspend fun load(): List<*> {
        if (folderType == fk2.l) {
            fk2.j()
            return loader.loadFromUri(folderType, Telephony.Sms.Inbox.CONTENT_URI)
        } else if (folderType == fk2.m) {
            return loader.loadFromUri(folderType, Telephony.Sms.Sent.CONTENT_URI)
        } else if (folderType == fk2.n) {
            return loader.loadFromUri(folderType, Telephony.Sms.Draft.CONTENT_URI)
        } else {
            // Throws if the coroutine was cancelled, before any database work starts.
            coroutineContext.ensureActive()
            val context = loader.context
            val smsDb = SmsDatabaseHelper.getInstance(context)
                ?: throw DatabaseException(SmsDatabaseHelper.isMigrationPending(context))
            SystemClock.elapsedRealtime()
            return smsDb.getFolderMessages(folderType)
        }
    }
}
