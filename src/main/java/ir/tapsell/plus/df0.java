package ir.tapsell.plus;

import io.reactivex.functions.Action;

import ir.welratix.hodhod.data.source.local.AppSettingPreferences;

/**
 * Merged R8 class of RxJava Actions, picked by id. Id 0 is Functions.EMPTY_ACTION (dh5.b), which
 * does nothing. Id 19 ends the weekly IP geolocation check: it stores the time of the check.
 */
public final class df0 implements Action {
    public final int a;

    public df0(int id) {
        this.a = id;
    }

    @Override
    public void run() {
        if (a == 19) {
            AppSettingPreferences.lastIpGeoLocationCheckTime.g(AppSettingPreferences.instance, AppSettingPreferences.delegates[2], System.currentTimeMillis());
        }
    }
}
