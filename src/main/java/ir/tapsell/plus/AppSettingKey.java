/*
 * Enumerates three app setting keys, each holding a fixed snake_case string set by its
 * constructor. getEntries returns a Kotlin EnumEntries list built once from values().
 */
package ir.tapsell.plus;

public enum AppSettingKey {
   APP_FLAVOR("app_flavor"),
   DEFAULT_SMS_APP("default_sms_app"),
   USER_ACCOUNT_TYPE("user_account_type");

   private static final kotlin.enums.EnumEntries<AppSettingKey> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final String value;

   AppSettingKey(String value) {
      this.value = value;
   }

   public static kotlin.enums.EnumEntries<AppSettingKey> getEntries() {
      return ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
