/*
 * Wraps one private SharedPreferences file named HODHOD_APP_SETTING behind static accessors that
 * Java can call, along with key-name strings and fixed text-size tables. init must run first: it
 * opens the file and creates one shared editor, stores both in gd6, and every getter and putter
 * reads them back through the prefs and editor properties. Before init, writes do nothing and
 * reads return the caller's default. Each write commits synchronously. String lists are stored as
 * a single JSON array string per key and rewritten whole on each add or remove.
 */
package ir.welratix.hodhod.storage.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.tapsell.plus.gd6

object SettingPreferences {

    // The same file as gd6, which HodHodApplication.initAppConfigs opens; its holder is shared.
    private val prefs: SharedPreferences? get() = gd6.j
    /**
     * Both properties are computed on every access rather than cached, so whatever init last
     * stored in gd6 takes effect at once.
     */
    private val editor: SharedPreferences.Editor? get() = gd6.k

    /**
     * These keys are private and reached only through the getters below, unlike the JvmField keys
     * that Java reads directly.
     */
    private var defaultReminderKey = "last_local_notification_set_to_default_reminder"
    private var defaultReminderIndexKey = "local_notification_set_to_default_reminder_index"

    @JvmField
    var scanInboxCalledKey = "last_local_notification_scan_inbox_called"

    private var enableBlockerKey = "last_local_notification_enable_blocker"
    private var enableBlockerCalledIndexKey = "last_local_notification_enable_blocker_called_index"

    @JvmField
    var lastShowAdTimeKey = "last_show_ad_time"
    @JvmField
    var lastShowAdTimeInConversationKey = "last_show_ad_time_in_conversation"
    @JvmField
    var lastShowAdTimeInPopupKey = "last_show_ad_time_in_popup"
    @JvmField
    var lastChangeAdTimeKey = "last_change_ad_time"

    @JvmField
    var installationTimeKey = "installation_time"

    @JvmStatic
    fun init(context: Context) {
        gd6.j = context.getSharedPreferences("HODHOD_APP_SETTING", Context.MODE_PRIVATE)
        // This single editor is reused by every put; commit runs after each change, so changes are
        // never batched across calls.
        gd6.k = gd6.j?.edit()
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)?.commit()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean) = prefs?.getBoolean(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String) {
        editor?.putString(key, value)?.commit()
    }

    @JvmStatic
    fun getString(key: String, defValue: String) = prefs?.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putInt(key: String, value: Int) {
        editor?.putInt(key, value)?.commit()
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int) = prefs?.getInt(key, defValue) ?: defValue

    @JvmStatic
    fun putLong(key: String, value: Long) {
        editor?.putLong(key, value)?.commit()
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long) = prefs?.getLong(key, defValue) ?: defValue

    @JvmStatic
    fun remove(key: String) {
        editor?.remove(key)?.commit()
    }

    @JvmStatic
    fun addToList(key: String, value: String) {
        // Read-modify-write: the whole list is loaded, changed in memory and saved back, so adding
        // the same value twice stores it twice.
        val list = getList(key)
        list.add(value)
        saveList(key, list)
    }

    @JvmStatic
    fun removeFromList(key: String, value: String) {
        val list = getList(key)
        // Only the first matching entry is removed; if the value is absent, the unchanged list is
        // still saved.
        list.remove(value)
        saveList(key, list)
    }

    // Lists are stored as a JSON array string
    private fun saveList(key: String, list: MutableList<String>) {
        val gson = Gson()
        val json = gson.toJson(list)
        editor?.putString(key, json)?.commit()
    }

    @JvmStatic
    fun getList(key: String): MutableList<String> {
        val gson = Gson()
        // A missing key falls back to "[]", which parses to an empty ArrayList that addToList can
        // append to.
        val json = prefs?.getString(key, "[]")
        return gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    fun getEnableBlockerKey(): String {
        return enableBlockerKey
    }

    fun getEnableBlockerCalledIndexKey(): String {
        return enableBlockerCalledIndexKey
    }

    fun getDefaultReminderKey(): String {
        return defaultReminderKey
    }

    fun getDefaultReminderIndexKey(): String {
        return defaultReminderIndexKey
    }

    /**
     * Public and writable from Java through JvmField, so any caller can change these shared
     * values.
     */
    object DefaultTextSizes {
        @JvmField
        var headerSize = 13f
        @JvmField
        var bodySize = 9f
        @JvmField
        var titleSize = 13f
    }

    /**
     * Unlike DefaultTextSizes, these values are private and read-only from outside.
     */
    object ThemeTextSizes {
        private var headerSize = 13f
        private var captionSize = 11f
        private var bodySize = 13f
        private var titleSize = 11f
        private var footerSize = 11f

        fun getHeaderSize() = headerSize
        fun getCaptionSize() = captionSize
        fun getBodySize() = bodySize
        fun getTitleSize() = titleSize
        fun getFooterSize() = footerSize
    }

    /**
     * These are whole-number sizes, also writable from Java through JvmField.
     */
    object IntTextSizes {
        @JvmField
        var headerSize = 11
        @JvmField
        var titleSize = 14
        @JvmField
        var bodySize = 13
        @JvmField
        var captionSize = 11
    }
}
