/*
 * Keeps an auto-start flag and two check timestamps as static preference fields on a singleton t31
 * subclass, each bound at class load to the rd1 entry at its own index in delegates. It also holds
 * fixed timing constants in milliseconds.
 */
package ir.welratix.hodhod.data.source.local;

import ir.tapsell.plus.LongPreference;
import ir.tapsell.plus.f31;
import ir.tapsell.plus.BooleanPreference;
import ir.tapsell.plus.rd1;
import ir.tapsell.plus.t31;

public final class AppSettingPreferences extends t31 {
    public static final f31[] delegates = {new rd1(AppSettingPreferences.class, "isAutoStartEnabled", "isAutoStartEnabled()Z"), new rd1(AppSettingPreferences.class, "lastAutoStartCheckTime", "getLastAutoStartCheckTime()J"), new rd1(AppSettingPreferences.class, "lastIpGeoLocationCheckTime", "getLastIpGeoLocationCheckTime()J")};
    public static final AppSettingPreferences instance = new AppSettingPreferences();
    /**
     * 3000 ms is 3 seconds.
     */
    public static final long retryDelayMs = 3000L;
    /**
     * 172,800,000 ms is 2 × 24 × 60 × 60 × 1000, which is 48 hours.
     */
    public static final long autoStartCheckIntervalMs = 172800000L;
    /**
     * 604,800,000 ms is 7 × 24 × 60 × 60 × 1000, which is one week.
     */
    public static final long ipGeoLocationCheckIntervalMs = 604800000L;
    public static final BooleanPreference autoStartEnabled;
    public static final LongPreference lastAutoStartCheckTime;
    public static final LongPreference lastIpGeoLocationCheckTime;

    private AppSettingPreferences() {
    }

    static {
        BooleanPreference bool = new BooleanPreference(false);
        bool.d(instance, delegates[0]);
        autoStartEnabled = bool;
        LongPreference longPreference = new LongPreference();
        longPreference.d(instance, delegates[1]);
        lastAutoStartCheckTime = longPreference;
        LongPreference longPreference2 = new LongPreference();
        longPreference2.d(instance, delegates[2]);
        lastIpGeoLocationCheckTime = longPreference2;
    }

    /**
     * The time is boxed and written through delegates[1], the same index lastAutoStartCheckTime is
     * bound to in the static block.
     */
    public final void setLastAutoStartCheckTime(long time) {
        lastAutoStartCheckTime.g(this, delegates[1], Long.valueOf(time));
    }
}
