/*
 * Reads or creates a per-install ID, passes it with device attributes to wu6, and copies 24 keys
 * from the result into a map handed to AppConfigPreferences. Any exception while building or
 * reading ends as null, so errors and a missing advertise_enabled value both take the Firebase
 * branch. Only that branch finishes after the function returns.
 */
package ir.tapsell.plus

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import ir.welratix.hodhod.HodHodApplication
import ir.welratix.hodhod.data.source.local.AppConfigPreferences
import java.util.UUID

/**
 * Syncs GrowthBook remote config into AppConfigPreferences.
 *
 * When GrowthBook gives no config (or fails), a Firebase Remote Config
 * fetch-and-activate is started instead.
 */
internal fun syncRemoteConfig() {
    val appContext = HodHodApplication.getInstance().applicationContext
    val growthbookConfig = try {
        val context = appContext.applicationContext
        val analytics = FirebaseAnalytics.getInstance(context)
        val sharedPrefs = context.getSharedPreferences("growthbook_config", Context.MODE_PRIVATE)
        // The first run stores a random UUID and later runs reuse it, so the id attribute stays
        // the same across launches until app data is cleared.
        val installationId = sharedPrefs.getString("installation_id", null) ?: run {
            val id = UUID.randomUUID().toString()
            sharedPrefs.edit().putString("installation_id", id).apply()
            id
        }
        // Every attribute value is wrapped by gq0, and appVersion is a fixed literal rather than
        // read from the package.
        val attributes = mapOf(
            "id" to gq0(installationId),
            "deviceType" to gq0("android"),
            "appVersion" to gq0("1.19.0")
        )
        val growthBook = wu6(
            np0(attributes, HashMap(), GrowthBookTrackingCallback(installationId, analytics)),
            cq0(),
            zp0(),
            true
        )
        // A missing "advertise_enabled" value means no usable GrowthBook config
        val advertiseEnabled = iy0.d(growthBook, "advertise_enabled")
        if (advertiseEnabled != null) {
            // Individual keys may still map to null here; only advertise_enabled decides whether
            // the map is built at all.
            mapOf(
                "update_min_version" to iy0.F(growthBook, "update_min_version"),
                "update_current_version" to iy0.F(growthBook, "update_current_version"),
                "update_title" to iy0.F(growthBook, "update_title"),
                "update_description" to iy0.F(growthBook, "update_description"),
                "update_image_url" to iy0.F(growthBook, "update_image_url"),
                "update_url" to iy0.F(growthBook, "update_url"),
                "update_min_target_sdk" to (growthBook.a("update_min_target_sdk").b
                        as? bq0)?.a?.toInt(),
                "blocker_number_list" to iy0.F(growthBook, "blocker_number_list"),
                "online_contacts" to iy0.F(growthBook, "online_contacts"),
                "telegram_support_address" to iy0.F(growthBook, "telegram_support_address"),
                "telegram_group_address" to iy0.F(growthBook, "telegram_group_address"),
                "telegram_channel_address" to iy0.F(growthBook, "telegram_channel_address"),
                "email_address" to iy0.F(growthBook, "email_address"),
                "website_address" to iy0.F(growthBook, "website_address"),
                "advertise_enabled" to advertiseEnabled,
                "advertise_zone_threads_enabled" to iy0.d(growthBook, "advertise_zone_threads_enabled"),
                "advertise_zone_conversation_enabled" to iy0.d(growthBook, "advertise_zone_conversation_enabled"),
                "advertise_zone_popup_enabled" to iy0.d(growthBook, "advertise_zone_popup_enabled"),
                "advertise_platform" to iy0.F(growthBook, "advertise_platform"),
                "manual_advertise_details" to iy0.F(growthBook, "manual_advertise_details"),
                "trial_no_ads_days" to (growthBook.a("trial_no_ads_days").b
                        as? bq0)?.a?.toInt(),
                "day_light_saving" to iy0.d(growthBook, "day_light_saving"),
                "preferred_config_source" to iy0.F(growthBook, "preferred_config_source"),
                "toolbar_title" to iy0.F(growthBook, "toolbar_title")
            )
        } else null
    } catch (e: Exception) {
        // Catching Exception turns failures in preferences, analytics or wu6 into the Firebase
        // fallback instead of letting them escape.
        null
    }

    if (growthbookConfig != null) {
        // The "growthbook" label tells applyRemoteConfig which source supplied the values.
        AppConfigPreferences.instance.applyRemoteConfig("growthbook", growthbookConfig)
    } else {
        // The fetch completes asynchronously, so this function returns before it finishes; the
        // listener applies the values once the fetch activated new ones.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener(OnCompleteListener { task: Task<Boolean> ->
                if (task.isSuccessful && task.result == true) {
                    // Runs only when the task succeeded and its Boolean result is true, so a fetch
                    // that activates nothing leaves preferences untouched.
                    AppConfigPreferences.instance.applyRemoteConfig("firebase", emptyMap<String, Any>())
                }
            })
    }
}
