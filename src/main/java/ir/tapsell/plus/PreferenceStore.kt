/*
 * Wraps a Preferences DataStore named storeName and makes writes blocking. Each call runs the
 * suspending edit inside runBlocking, so it returns only after the change is written.
 */
package ir.tapsell.plus

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

internal class PreferenceStore(
    context: Context,
    private val storeName: String
) {
    /**
     * A corrupt file is replaced by empty preferences rather than failing, and no migrations run.
     */
    private val Context.dataStore by preferencesDataStore(
        name = storeName,
        corruptionHandler = ReplaceFileCorruptionHandler {
            emptyPreferences()
        },
        produceMigrations = {
            emptyList()
        }
    )
    private val dataStore = context.dataStore

    private val threadLocal: ThreadLocal<Long?> = ThreadLocal()

    /**
     * A null value removes the key instead of storing it; the preferences that result from the
     * edit are returned.
     */
    fun putLong(key: Preferences.Key<Long>, value: Long?): Any? = runBlocking {
        dataStore.edit { store ->
            if (value != null) store[key] = value else store.remove(key)
        }
    }

    // Blocks the calling thread until the edit has been written.
    fun edit(transform: (MutablePreferences) -> Unit) {
        runBlocking {
            dataStore.edit { store -> transform(store) }
        }
    }

}
