/*
 * Stand-in for Firebase Remote Config's component under its obfuscated name (see
 * com.google.firebase.remoteconfig.FirebaseRemoteConfig): a() gives the default instance.
 */
package ir.tapsell.plus;

public final class xr1 {
    private final xh0 defaultConfig = new xh0();

    public xh0 a() {
        return defaultConfig;
    }
}
