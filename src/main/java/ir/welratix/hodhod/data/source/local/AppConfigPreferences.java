/*
 * Holds app-wide remote settings (update prompt details, support and community links, ad switches,
 * trial length, a daylight-saving flag, the preferred config source and a toolbar title) as static
 * preference fields on a singleton subclass of t31. Each field is bound at class load to the rd1
 * entry at its own index in delegates. applyRemoteConfig fills them from either Firebase Remote
 * Config or a key map from the source named growthbook. Both fill paths open one u31 editor before
 * writing and apply it only after every write succeeds. Readers use the typed getters,
 * isUpdateAvailable and the Gson-parsed manual advertisement. Failures while filling are sent to
 * Crashlytics rather than thrown.
 */
package ir.welratix.hodhod.data.source.local;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.LongPreference;
import ir.tapsell.plus.f31;
import ir.tapsell.plus.AdPlatform;
import ir.tapsell.plus.ManualAdvertisement;
import ir.tapsell.plus.BooleanPreference;
import ir.tapsell.plus.VersionNumber;
import ir.tapsell.plus.rd1;
import ir.tapsell.plus.t31;
import ir.tapsell.plus.u31;
import ir.tapsell.plus.StringPreference;
import ir.tapsell.plus.yx0;

import java.util.Map;

public final class AppConfigPreferences extends t31 {
    /**
     * Each rd1 entry pairs a property name with its getter signature, and the position is the
     * contract: the static block binds preference N to delegates[N], and every getter and write
     * for that preference must use the same index. For example, advertisePlatform uses 19 in the
     * block, in getAdvertisePlatform and in both fill paths. Appending new entries keeps existing
     * indices unchanged.
     */
    public static final f31[] delegates = {new rd1(AppConfigPreferences.class, "updateMinVersion", "getUpdateMinVersion()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "updateCurrentVersion", "getUpdateCurrentVersion()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "updateTitle", "getUpdateTitle()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "updateDescription", "getUpdateDescription()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "updateImageUrl", "getUpdateImageUrl()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "updateUrl", "getUpdateUrl()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "updateMinTargetSdk", "getUpdateMinTargetSdk()I"), new rd1(AppConfigPreferences.class, "lastUpdateCheckTime", "getLastUpdateCheckTime()J"), new rd1(AppConfigPreferences.class, "onlineContacts", "getOnlineContacts()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "blockerNumberList", "getBlockerNumberList()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "telegramSupport", "getTelegramSupport()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "telegramGroup", "getTelegramGroup()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "telegramChannel", "getTelegramChannel()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "websiteAddress", "getWebsiteAddress()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "emailAddress", "getEmailAddress()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "advertiseEnabled", "getAdvertiseEnabled()Z"), new rd1(AppConfigPreferences.class, "advertiseZoneThreadsEnabled", "getAdvertiseZoneThreadsEnabled()Z"), new rd1(AppConfigPreferences.class, "advertiseZoneConversationEnabled", "getAdvertiseZoneConversationEnabled()Z"), new rd1(AppConfigPreferences.class, "advertiseZonePopupEnabled", "getAdvertiseZonePopupEnabled()Z"), new rd1(AppConfigPreferences.class, "advertisePlatform", "getAdvertisePlatform()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "manualAdvertiseDetails", "getManualAdvertiseDetails()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "trialNoAdsDays", "getTrialNoAdsDays()I"), new rd1(AppConfigPreferences.class, "dayLightSaving", "getDayLightSaving()Z"), new rd1(AppConfigPreferences.class, "preferredConfigSource", "getPreferredConfigSource()Ljava/lang/String;"), new rd1(AppConfigPreferences.class, "toolbarTitle", "getToolbarTitle()Ljava/lang/String;")};
    /**
     * Java runs static initializers in textual order, so instance exists before the static block
     * runs and can be passed to every binding call. Its constructor therefore runs while every
     * preference field below is still null.
     */
    public static final AppConfigPreferences instance = new AppConfigPreferences();
    public static final StringPreference advertisePlatform;
    public static final BooleanPreference advertiseEnabled;
    public static final BooleanPreference advertiseZoneConversationEnabled;
    public static final BooleanPreference advertiseZonePopupEnabled;
    public static final BooleanPreference advertiseZoneThreadsEnabled;
    public static final BooleanPreference dayLightSaving;
    public static final StringPreference emailAddress;
    public static final LongPreference lastUpdateCheckTime;
    public static final StringPreference manualAdvertiseDetails;
    public static final StringPreference preferredConfigSource;
    public static final StringPreference toolbarTitle;
    public static final StringPreference updateCurrentVersion;
    public static final StringPreference updateDescription;
    public static final StringPreference updateImageUrl;
    public static final StringPreference updateMinVersion;
    /**
     * updateMinTargetSdk and trialNoAdsDays are the two yx0 fields. They receive Integer values,
     * either parsed from Firebase text or narrowed from a Number in the growthbook map.
     */
    public static final yx0 updateMinTargetSdk;
    public static final StringPreference updateTitle;
    public static final StringPreference updateUrl;
    public static final yx0 trialNoAdsDays;
    public static final StringPreference websiteAddress;
    public static final StringPreference onlineContacts;
    public static final StringPreference blockerNumberList;
    public static final StringPreference telegramChannel;
    public static final StringPreference telegramGroup;
    public static final StringPreference telegramSupport;

    static {
        // Both version preferences default to 1.19.0, the same literal that isUpdateAvailable
        // parses as the app version. Until a remote value arrives, the stored minimum and current
        // versions therefore carry the same text as the app version.
        StringPreference stringPreference$default1 = t31.e(instance, "1.19.0", 6);
        stringPreference$default1.d(instance, delegates[0]);
        updateMinVersion = stringPreference$default1;
        StringPreference stringPreference$default2 = t31.e(instance, "1.19.0", 6);
        stringPreference$default2.d(instance, delegates[1]);
        updateCurrentVersion = stringPreference$default2;
        StringPreference stringPreference$default3 = t31.d(instance, 7);
        stringPreference$default3.d(instance, delegates[2]);
        updateTitle = stringPreference$default3;
        StringPreference stringPreference$default4 = t31.d(instance, 7);
        stringPreference$default4.d(instance, delegates[3]);
        updateDescription = stringPreference$default4;
        StringPreference stringPreference$default5 = t31.d(instance, 7);
        stringPreference$default5.d(instance, delegates[4]);
        updateImageUrl = stringPreference$default5;
        StringPreference stringPreference$default6 = t31.d(instance, 6);
        stringPreference$default6.d(instance, delegates[5]);
        updateUrl = stringPreference$default6;
        yx0 intPreference$default = t31.c(instance, 7);
        intPreference$default.d(instance, delegates[6]);
        updateMinTargetSdk = intPreference$default;
        LongPreference longPreference = new LongPreference();
        longPreference.d(instance, delegates[7]);
        lastUpdateCheckTime = longPreference;
        StringPreference stringPreference$default7 = t31.d(instance, 7);
        stringPreference$default7.d(instance, delegates[8]);
        onlineContacts = stringPreference$default7;
        StringPreference stringPreference$default8 = t31.d(instance, 7);
        stringPreference$default8.d(instance, delegates[9]);
        blockerNumberList = stringPreference$default8;
        // These link and e-mail defaults are read through instance.a().getString while the class
        // is loading. getClass() throws NullPointerException on a null result, and any exception
        // here fails initialization of the whole class.
        String string2 = instance.a().getString(R.string.msg_hodhod_support_telegram_url);
        string2.getClass();
        StringPreference stringPreference$default9 = t31.e(instance, string2, 6);
        stringPreference$default9.d(instance, delegates[10]);
        telegramSupport = stringPreference$default9;
        String string3 = instance.a().getString(R.string.msg_hodhod_group_telegram_url);
        string3.getClass();
        StringPreference stringPreference$default10 = t31.e(instance, string3, 6);
        stringPreference$default10.d(instance, delegates[11]);
        telegramGroup = stringPreference$default10;
        String string4 = instance.a().getString(R.string.msg_hodhod_telegram_channel_url);
        string4.getClass();
        StringPreference stringPreference$default11 = t31.e(instance, string4, 6);
        stringPreference$default11.d(instance, delegates[12]);
        telegramChannel = stringPreference$default11;
        String string5 = instance.a().getString(R.string.msg_hodhod_website_url);
        string5.getClass();
        StringPreference stringPreference$default12 = t31.e(instance, string5, 6);
        stringPreference$default12.d(instance, delegates[13]);
        websiteAddress = stringPreference$default12;
        String string6 = instance.a().getString(R.string.msg_hodhod_support_email);
        string6.getClass();
        StringPreference stringPreference$default13 = t31.e(instance, string6, 6);
        stringPreference$default13.d(instance, delegates[14]);
        emailAddress = stringPreference$default13;
        // All four ad switches default to true, so ads stay enabled until a config source writes
        // false.
        BooleanPreference bool = new BooleanPreference(true);
        bool.d(instance, delegates[15]);
        advertiseEnabled = bool;
        BooleanPreference bool2 = new BooleanPreference(true);
        bool2.d(instance, delegates[16]);
        advertiseZoneThreadsEnabled = bool2;
        BooleanPreference bool3 = new BooleanPreference(true);
        bool3.d(instance, delegates[17]);
        advertiseZoneConversationEnabled = bool3;
        BooleanPreference bool4 = new BooleanPreference(true);
        bool4.d(instance, delegates[18]);
        advertiseZonePopupEnabled = bool4;
        // The ad platform default is the string value of AdPlatform.TYPE_TAPSELL, not a literal. A
        // remote value replaces it only when it is non-empty.
        StringPreference stringPreference$default14 = t31.e(instance, AdPlatform.TYPE_TAPSELL.getValue(), 6);
        stringPreference$default14.d(instance, delegates[19]);
        advertisePlatform = stringPreference$default14;
        StringPreference stringPreference$default15 = t31.d(instance, 7);
        stringPreference$default15.d(instance, delegates[20]);
        manualAdvertiseDetails = stringPreference$default15;
        yx0 intPreference$default2 = t31.c(instance, 6);
        intPreference$default2.d(instance, delegates[21]);
        trialNoAdsDays = intPreference$default2;
        // Daylight saving is the one boolean here whose default is false.
        BooleanPreference bool5 = new BooleanPreference(false);
        bool5.d(instance, delegates[22]);
        dayLightSaving = bool5;
        // The default source, growthbook, is one of the two names applyRemoteConfig accepts.
        StringPreference stringPreference$default16 = t31.e(instance, "growthbook", 6);
        stringPreference$default16.d(instance, delegates[23]);
        preferredConfigSource = stringPreference$default16;
        // toolbarTitle is given an explicit null default rather than a string.
        StringPreference stringPreference$default17 = t31.e(instance, null, 7);
        stringPreference$default17.d(instance, delegates[24]);
        toolbarTitle = stringPreference$default17;
    }

    private AppConfigPreferences() {
    }

    /**
     * The cast and index 15 must match the advertiseEnabled binding in the static block.
     */
    public final boolean getAdvertiseEnabled() {
        return (Boolean) advertiseEnabled.getValue(this, delegates[15]);
    }

    public final boolean getAdvertiseZoneThreadsEnabled() {
        return (Boolean) advertiseZoneThreadsEnabled.getValue(this, delegates[16]);
    }

    public final String getAdvertisePlatform() {
        return (String) advertisePlatform.getValue(this, delegates[19]);
    }

    /**
     * A fresh Gson parses the stored string as JSON on every call. Gson returns null for a null or
     * empty string, and applyFirebaseConfig stores an empty string when manual_advertise_details
     * has no value, so callers must handle null. Malformed JSON throws JsonSyntaxException to the
     * caller.
     */
    public final ManualAdvertisement getManualAdvertiseDetails() {
        return (ManualAdvertisement) new Gson().fromJson((String) manualAdvertiseDetails.getValue(this, delegates[20]), new TypeToken<ManualAdvertisement>() {
        }.getType());
    }

    public final String getUpdateCurrentVersion() {
        return (String) updateCurrentVersion.getValue(this, delegates[1]);
    }

    /**
     * Returns false at once when either stored version string is empty. Otherwise it parses the
     * minimum, the current version and the literal 1.19.0 into VersionNumber objects, and returns
     * true only when parsedMin.a(parsedApp) holds.
     */
    public final boolean isUpdateAvailable() {
        String minVersion = (String) updateMinVersion.getValue(this, delegates[0]);
        String currentVersion = getUpdateCurrentVersion();
        if (minVersion.length() == 0 || currentVersion.length() == 0) {
            return false;
        }
        VersionNumber parsedMin = new VersionNumber(minVersion);
        VersionNumber parsedCurrent = new VersionNumber(currentVersion);
        VersionNumber parsedApp = new VersionNumber("1.19.0");
        if (parsedMin.a(parsedApp)) {
            return true;
        }
        parsedCurrent.a(parsedApp);
        return false;
    }

    /**
     * Returns the value only when it is really a Boolean. A missing key, a null value or the
     * string "true" all give null, and every caller shown then leaves the stored preference as it
     * is.
     */
    public static Boolean getBooleanOrNull(String key, Map<String, ?> data) {
        Object obj = data.get(key);
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return null;
    }

    /**
     * Returns the value only when it is a String. Numbers, booleans, null values and missing keys
     * give null.
     */
    public static String getStringOrNull(String key, Map<String, ?> data) {
        Object obj = data.get(key);
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    /**
     * All keys are read first, then written. FirebaseRemoteConfig.getString returns an empty
     * string for a key with no value, so the length checks keep the current value for those
     * preferences. Title, description, image, link, manual ad details and toolbar title are
     * written even when empty, which clears them. Called on its own rather than through
     * applyRemoteConfig, it runs without the single editor opened there.
     */
    public final void applyFirebaseConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.getClass();
        String firebaseVersionMin = remoteConfig.getString("update_min_version");
        String firebaseVersionCurrent = remoteConfig.getString("update_current_version");
        String firebaseUpdateTitle = remoteConfig.getString("update_title");
        String firebaseUpdateDescription = remoteConfig.getString("update_description");
        String firebaseUpdateImage = remoteConfig.getString("update_image_url");
        String firebaseUpdateLink = remoteConfig.getString("update_url");
        String firebaseUpdateMinTargetSdk = remoteConfig.getString("update_min_target_sdk");
        String firebaseBlockerNumberList = remoteConfig.getString("blocker_number_list");
        String firebaseOnlineContacts = remoteConfig.getString("online_contacts");
        String firebaseTelegramSupport = remoteConfig.getString("telegram_support_address");
        String firebaseTelegramGroup = remoteConfig.getString("telegram_group_address");
        String firebaseTelegramChannel = remoteConfig.getString("telegram_channel_address");
        String firebaseEmailAddress = remoteConfig.getString("email_address");
        String firebaseWebsiteAddress = remoteConfig.getString("website_address");
        String firebaseAdvertise = remoteConfig.getString("advertise_enabled");
        String firebaseAdvertiseZoneThreads = remoteConfig.getString("advertise_zone_threads_enabled");
        String firebaseAdvertiseZoneConversation = remoteConfig.getString("advertise_zone_conversation_enabled");
        String firebaseAdvertiseZonePopup = remoteConfig.getString("advertise_zone_popup_enabled");
        String firebaseAdvertiseType = remoteConfig.getString("advertise_platform");
        String firebaseManualAdvertiseDetails = remoteConfig.getString("manual_advertise_details");
        String firebaseTrialNoAdsDays = remoteConfig.getString("trial_no_ads_days");
        String dayLightSaving2 = remoteConfig.getString("day_light_saving");
        String firebasePreferredConfigSource = remoteConfig.getString("preferred_config_source");
        String firebaseToolbarTitle = remoteConfig.getString("toolbar_title");
        // The minimum and current versions are guarded because isUpdateAvailable returns false as
        // soon as either string is empty.
        if (firebaseVersionMin.length() != 0) {
            updateMinVersion.g(this, delegates[0], firebaseVersionMin);
        }
        if (firebaseVersionCurrent.length() != 0) {
            updateCurrentVersion.g(this, delegates[1], firebaseVersionCurrent);
        }
        // The four update texts are written unconditionally, so a key removed remotely becomes an
        // empty string here.
        updateTitle.g(this, delegates[2], firebaseUpdateTitle);
        updateDescription.g(this, delegates[3], firebaseUpdateDescription);
        updateImageUrl.g(this, delegates[4], firebaseUpdateImage);
        updateUrl.g(this, delegates[5], firebaseUpdateLink);
        if (firebaseUpdateMinTargetSdk.length() != 0) {
            // Integer.parseInt throws NumberFormatException on text such as "30.0" or "abc".
            // Inside applyRemoteConfig, that exception discards the editor without apply, so none
            // of this call's writes are applied.
            updateMinTargetSdk.g(this, delegates[6], Integer.valueOf(Integer.parseInt(firebaseUpdateMinTargetSdk)));
        }
        if (firebaseBlockerNumberList.length() != 0) {
            blockerNumberList.g(this, delegates[9], firebaseBlockerNumberList);
        }
        if (firebaseOnlineContacts.length() != 0) {
            onlineContacts.g(this, delegates[8], firebaseOnlineContacts);
        }
        if (firebaseTelegramSupport.length() != 0) {
            telegramSupport.g(this, delegates[10], firebaseTelegramSupport);
        }
        if (firebaseTelegramGroup.length() != 0) {
            telegramGroup.g(this, delegates[11], firebaseTelegramGroup);
        }
        if (firebaseTelegramChannel.length() != 0) {
            telegramChannel.g(this, delegates[12], firebaseTelegramChannel);
        }
        if (firebaseEmailAddress.length() != 0) {
            emailAddress.g(this, delegates[14], firebaseEmailAddress);
        }
        if (firebaseWebsiteAddress.length() != 0) {
            websiteAddress.g(this, delegates[13], firebaseWebsiteAddress);
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case. An empty, missing or
        // misspelled value such as "yes" writes false, unlike the guarded strings, which keep
        // their value when empty.
        advertiseEnabled.g(this, delegates[15], Boolean.valueOf(Boolean.parseBoolean(firebaseAdvertise)));
        advertiseZoneThreadsEnabled.g(this, delegates[16], Boolean.valueOf(Boolean.parseBoolean(firebaseAdvertiseZoneThreads)));
        advertiseZoneConversationEnabled.g(this, delegates[17], Boolean.valueOf(Boolean.parseBoolean(firebaseAdvertiseZoneConversation)));
        advertiseZonePopupEnabled.g(this, delegates[18], Boolean.valueOf(Boolean.parseBoolean(firebaseAdvertiseZonePopup)));
        if (firebaseAdvertiseType.length() != 0) {
            advertisePlatform.g(this, delegates[19], firebaseAdvertiseType);
        }
        // The raw text is stored unparsed. JSON errors only show up later, in
        // getManualAdvertiseDetails.
        manualAdvertiseDetails.g(this, delegates[20], firebaseManualAdvertiseDetails);
        if (firebaseTrialNoAdsDays.length() != 0) {
            // The same parseInt rule applies: "14" stores 14, while "14 days" throws and aborts
            // the whole batch.
            trialNoAdsDays.g(this, delegates[21], Integer.valueOf(Integer.parseInt(firebaseTrialNoAdsDays)));
        }
        // The same parseBoolean rule applies, so an unset key stores false.
        dayLightSaving.g(this, delegates[22], Boolean.valueOf(Boolean.parseBoolean(dayLightSaving2)));
        if (firebasePreferredConfigSource.length() != 0) {
            // Writes through setPreferredConfigSource, which adds a null check before the write.
            setPreferredConfigSource(firebasePreferredConfigSource);
        }
        toolbarTitle.g(this, delegates[24], firebaseToolbarTitle);
    }

    /**
     * This is the type-checked counterpart of applyFirebaseConfig for a map of already parsed
     * values. A key is written only when its value has the expected Java type: String through
     * getStringOrNull, Boolean through getBooleanOrNull, or any Number for the integers. A missing
     * or wrongly typed key leaves the stored value untouched, including the ad switches. Failures
     * are recorded here and not rethrown, so the catch in applyRemoteConfig never sees them.
     */
    public final void applyGrowthBookConfig(Map<String, ?> data) {
        try {
            // All writes go through one editor that is applied at the end
            a_3 = true;
            this.b = SystemClock.uptimeMillis();
            b();
            SharedPreferences.Editor editor = b().edit();
            this.f = new u31(editor);
            try {
                String version = getStringOrNull("update_min_version", data);
                // Version, contact, link and platform strings must be non-empty to be written.
                // Update texts, manual ad details and toolbar title accept an empty string and so
                // can be cleared from this source.
                if (version != null && version.length() > 0) {
                    updateMinVersion.g(this, delegates[0], version);
                }
                String currentVersion = getStringOrNull("update_current_version", data);
                if (currentVersion != null && currentVersion.length() > 0) {
                    updateCurrentVersion.g(this, delegates[1], currentVersion);
                }
                String title = getStringOrNull("update_title", data);
                if (title != null) {
                    updateTitle.g(this, delegates[2], title);
                }
                String description = getStringOrNull("update_description", data);
                if (description != null) {
                    updateDescription.g(this, delegates[3], description);
                }
                String imageUrl = getStringOrNull("update_image_url", data);
                if (imageUrl != null) {
                    updateImageUrl.g(this, delegates[4], imageUrl);
                }
                String url = getStringOrNull("update_url", data);
                if (url != null) {
                    updateUrl.g(this, delegates[5], url);
                }
                Object sdkObj = data.get("update_min_target_sdk");
                Number sdkNum = null;
                if (sdkObj instanceof Number) {
                    sdkNum = (Number) sdkObj;
                }
                // Number.intValue narrows the value: a map value of 33.0 or 33.9 stores 33, and a
                // Long outside int range keeps only its low 32 bits.
                Integer sdkVal = sdkNum != null ? sdkNum.intValue() : null;
                if (sdkVal != null) {
                    updateMinTargetSdk.g(this, delegates[6], sdkVal.intValue());
                }
                String blockerList = getStringOrNull("blocker_number_list", data);
                if (blockerList != null && blockerList.length() > 0) {
                    blockerNumberList.g(this, delegates[9], blockerList);
                }
                String contacts = getStringOrNull("online_contacts", data);
                if (contacts != null && contacts.length() > 0) {
                    onlineContacts.g(this, delegates[8], contacts);
                }
                String telegramSupportVal = getStringOrNull("telegram_support_address", data);
                if (telegramSupportVal != null && telegramSupportVal.length() > 0) {
                    telegramSupport.g(this, delegates[10], telegramSupportVal);
                }
                String telegramGroupVal = getStringOrNull("telegram_group_address", data);
                if (telegramGroupVal != null && telegramGroupVal.length() > 0) {
                    telegramGroup.g(this, delegates[11], telegramGroupVal);
                }
                String telegramChannelVal = getStringOrNull("telegram_channel_address", data);
                if (telegramChannelVal != null && telegramChannelVal.length() > 0) {
                    telegramChannel.g(this, delegates[12], telegramChannelVal);
                }
                String emailVal = getStringOrNull("email_address", data);
                if (emailVal != null && emailVal.length() > 0) {
                    emailAddress.g(this, delegates[14], emailVal);
                }
                String websiteVal = getStringOrNull("website_address", data);
                if (websiteVal != null && websiteVal.length() > 0) {
                    websiteAddress.g(this, delegates[13], websiteVal);
                }
                Boolean advEnabled = getBooleanOrNull("advertise_enabled", data);
                if (advEnabled != null) {
                    advertiseEnabled.g(this, delegates[15], advEnabled);
                }
                Boolean advZoneThreads = getBooleanOrNull("advertise_zone_threads_enabled", data);
                if (advZoneThreads != null) {
                    advertiseZoneThreadsEnabled.g(this, delegates[16], advZoneThreads);
                }
                Boolean advZoneConversation = getBooleanOrNull("advertise_zone_conversation_enabled", data);
                if (advZoneConversation != null) {
                    advertiseZoneConversationEnabled.g(this, delegates[17], advZoneConversation);
                }
                Boolean advZonePopup = getBooleanOrNull("advertise_zone_popup_enabled", data);
                if (advZonePopup != null) {
                    advertiseZonePopupEnabled.g(this, delegates[18], advZonePopup);
                }
                String advPlatform = getStringOrNull("advertise_platform", data);
                if (advPlatform != null && advPlatform.length() > 0) {
                    advertisePlatform.g(this, delegates[19], advPlatform);
                }
                String manualAdv = getStringOrNull("manual_advertise_details", data);
                if (manualAdv != null) {
                    manualAdvertiseDetails.g(this, delegates[20], manualAdv);
                }
                Object trialDaysObj = data.get("trial_no_ads_days");
                Number trialDaysNum = null;
                if (trialDaysObj instanceof Number) {
                    trialDaysNum = (Number) trialDaysObj;
                }
                // Narrowed the same way as the SDK value, so 7.5 stores 7.
                Integer trialDaysVal = trialDaysNum != null ? trialDaysNum.intValue() : null;
                if (trialDaysVal != null) {
                    trialNoAdsDays.g(this, delegates[21], trialDaysVal.intValue());
                }
                Boolean dayLight = getBooleanOrNull("day_light_saving", data);
                if (dayLight != null) {
                    dayLightSaving.g(this, delegates[22], dayLight);
                }
                String configSource = getStringOrNull("preferred_config_source", data);
                if (configSource != null && configSource.length() > 0) {
                    setPreferredConfigSource(configSource);
                }
                String toolbar = getStringOrNull("toolbar_title", data);
                if (toolbar != null) {
                    toolbarTitle.g(this, delegates[24], toolbar);
                }
            } catch (Exception e) {
                // On any failure, the editor is dropped without apply and a_3 is reset before
                // rethrowing, so the flag does not stay set and none of this call's writes are
                // applied.
                this.f = null;
                a_3 = false;
                throw e;
            }
            u31 pendingEditor = this.f;
            // getClass() throws NullPointerException if this.f is null at this point. The outer
            // catch then records that exception instead of applying.
            pendingEditor.getClass();
            pendingEditor.apply();
            a_3 = false;
        } catch (Exception e) {
            // The exception is recorded but not rethrown, so the caller returns normally whether
            // or not the values were applied.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dispatches on the exact, case-sensitive source name. "firebase" reads Firebase Remote Config
     * and ignores data, "growthbook" uses only data, and any other name does nothing. The firebase
     * branch wraps applyFirebaseConfig in the same single-editor batch that applyGrowthBookConfig
     * sets up for itself.
     */
    public final void applyRemoteConfig(String source, Map<String, ?> data) {
        // data is null-checked outside the try, so a null map throws NullPointerException to the
        // caller even for the firebase source, which never reads it. A null source fails inside
        // the try instead and is only recorded.
        data.getClass();
        try {
            if (source.equals("firebase")) {
                // All writes go through one editor that is applied at the end
                a_3 = true;
                this.b = SystemClock.uptimeMillis();
                b();
                SharedPreferences.Editor editor = b().edit();
                this.f = new u31(editor);
                try {
                    applyFirebaseConfig();
                } catch (Exception e) {
                    // As in applyGrowthBookConfig, a failure drops the editor and resets a_3
                    // before rethrowing to the catch below.
                    this.f = null;
                    a_3 = false;
                    throw e;
                }
                u31 pendingEditor = this.f;
                pendingEditor.getClass();
                pendingEditor.apply();
                a_3 = false;
            } else if (source.equals("growthbook")) {
                applyGrowthBookConfig(data);
            }
        } catch (Exception e) {
            // Exceptions are printed and recorded but not rethrown, so this void method gives no
            // sign of whether the update took effect.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * getClass() throws NullPointerException on a null source before anything is written. Both
     * fill paths call this only with a non-empty string.
     */
    public final void setPreferredConfigSource(String source) {
        source.getClass();
        preferredConfigSource.g(this, delegates[23], source);
    }
}
