/*
 * Writes a Long preference to the DataStore, or removes the key when value is null, returning the
 * updated preferences.
 */
package ir.tapsell.plus

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal suspend fun PreferenceStore.savePreference(key: Preferences.Key<Long>, value: Long?): Preferences =
    dataStore.edit {
        if (value == null) {
            it.remove(key)
        } else {
            it[key] = value
        }
    }
