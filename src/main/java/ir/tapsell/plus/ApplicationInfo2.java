/*
 * Holds an app id, a log environment and Android app info as a value object. Its equals, hashCode
 * and toString also use the device model and OS release, read from Build each time they run, along
 * with the fixed session SDK version "3.0.7".
 */
package ir.tapsell.plus;

import android.os.Build;

public final class ApplicationInfo2 {
  public final String appId;
  public final LogEnvironment logEnvironment;
  public final AndroidAppInfo androidAppInfo;

  public ApplicationInfo2(String appId, LogEnvironment logEnvironment, AndroidAppInfo androidAppInfo) {
    this.appId = appId;
    this.logEnvironment = logEnvironment;
    this.androidAppInfo = androidAppInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // A null argument fails instanceof, so equals(null) returns false without touching any field.
    if (!(other instanceof ApplicationInfo2)) {
      return false;
    }

    ApplicationInfo2 that = (ApplicationInfo2) other;
    // logEnvironment is compared by reference. androidAppInfo.equals is called on this object's
    // field, so a null androidAppInfo here throws NullPointerException.
    return AppUtils.areEqual(this.appId, that.appId)
        && AppUtils.areEqual(Build.MODEL, Build.MODEL)
        && AppUtils.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE)
        && this.logEnvironment == that.logEnvironment
        && this.androidAppInfo.equals(that.androidAppInfo);
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running result by 31 before adding the next part, in this order:
    // appId, device model, SDK version hash, OS release, log environment, app info. A null appId,
    // logEnvironment or androidAppInfo throws NullPointerException.
    int result = this.appId.hashCode() * 31;
    // 48517566 is the hash code of the session SDK version "3.0.7"
    result = HashCodes.addStringHash(((Build.MODEL.hashCode() + result) * 31 + 48517566) * 31, 31, Build.VERSION.RELEASE);
    result = (this.logEnvironment.hashCode() + result) * 31;
    return this.androidAppInfo.hashCode() + result;
  }

  @Override
  public final String toString() {
    return "ApplicationInfo(appId="
        + this.appId
        + ", deviceModel="
        + Build.MODEL
        + ", sessionSdkVersion="
        + "3.0.7"
        + ", osVersion="
        + Build.VERSION.RELEASE
        + ", logEnvironment="
        + this.logEnvironment
        + ", androidAppInfo="
        + this.androidAppInfo
        + ")";
  }
}
