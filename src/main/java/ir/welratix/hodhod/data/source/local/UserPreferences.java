/*
 * Holds per-user string preferences (account type, Firebase instance id and token, country code)
 * on a singleton t31 subclass, each bound at class load to the rd1 entry at its own index in
 * delegates.
 */
package ir.welratix.hodhod.data.source.local;

import ir.tapsell.plus.f31;
import ir.tapsell.plus.UserAccountType;
import ir.tapsell.plus.rd1;
import ir.tapsell.plus.t31;
import ir.tapsell.plus.StringPreference;

public final class UserPreferences extends t31 {
    public static final f31[] delegates = {new rd1(UserPreferences.class, "accountType", "getAccountType()Ljava/lang/String;"), new rd1(UserPreferences.class, "firebaseInstanceId", "getFirebaseInstanceId()Ljava/lang/String;"), new rd1(UserPreferences.class, "firebaseToken", "getFirebaseToken()Ljava/lang/String;"), new rd1(UserPreferences.class, "userCountryCode", "getUserCountryCode()Ljava/lang/String;")};
    public static final UserPreferences instance = new UserPreferences();
    public static final StringPreference firebaseToken;
    public static final StringPreference userCountryCode;

    static {
        // Account type and instance id are bound but not kept in a field
        t31.e(instance, UserAccountType.TYPE_FREE.getValue(), 6).d(instance, delegates[0]);
        t31.e(instance, "", 6).d(instance, delegates[1]);
        StringPreference firebaseTokenPreference = t31.e(instance, "", 6);
        firebaseTokenPreference.d(instance, delegates[2]);
        firebaseToken = firebaseTokenPreference;
        // The country code defaults to "IR" until something writes another value.
        StringPreference userCountryCodePreference = t31.e(instance, "IR", 6);
        userCountryCodePreference.d(instance, delegates[3]);
        userCountryCode = userCountryCodePreference;
    }

    private UserPreferences() {
    }

    /**
     * Unlike setPreferredConfigSource, this passes token on without a getClass null check, and it
     * must keep using index 2, the firebaseToken binding.
     */
    public final void setFirebaseToken(String token) {
        firebaseToken.g(this, delegates[2], token);
    }
}
