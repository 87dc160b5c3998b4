package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.welratix.hodhod.data.source.local.AppConfigPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/** Holder of the dual-SIM preferences, and the text helpers of the statistics and message screens. */
public final class r71 {
    /**
     * The "HODHOD_APP_DUAL_SIM" preferences, set by HodHodApplication.initAppConfigs; every reader
     * below falls back to a default while they are null.
     */
    public static SharedPreferences i;
    public static SharedPreferences.Editor j;

    /**
     * True when any UTF-16 unit lies above 255, outside Latin-1; an empty string gives false.
     */
    public static boolean a(@NonNull String value) {
        for (char c : value.toCharArray()) {
            if (c > 255) {
                return true;
            }
        }
        return false;
    }

    public static String d(@NonNull String string) {
        // Masking drops alpha so the hex is always six digits, e.g. 0xFF3366CC becomes "#3366CC".
        int color = ThemeUtils.getThemeColors().c & 0x00FFFFFF;
        String hex = String.format("#%06X", color);
        return "<font color=\"" + hex + "\">" + string + "</font>";
    }

    public static String e(@NonNull String string, @NonNull String color) {
        return "<font color=\"" +
                color +
                "\">" +
                string +
                "</font>";
    }

    @NonNull
    public static String h(int number) {
        // Groups by three using the default locale's symbols; e.g. 1234567 gives "1,234,567" where
        // the separator is a comma.
        NumberFormat formatter = new DecimalFormat("###,###");
        return formatter.format(number);
    }

    @NonNull
    public static CharSequence i(@Nullable String reason) {
        CharSequence output = "";

        // A null reason gives an empty string, never null.
        if (reason == null)
            return output;

        // Spaces and newlines are escaped because HTML parsing would collapse them. Triple spaces
        // must go before double ones, or every run of three would keep one plain space.
        reason = reason.replace("   ", "&nbsp;&nbsp;&nbsp;");
        reason = reason.replace("  ", "&nbsp;&nbsp;");
        reason = reason.replace("\n", "<br>");

        output = Html.fromHtml(reason);

        return output;
    }

    @NonNull
    public static final String j(@NonNull String str) {
        String s;
        // Returns "" when i is not yet set or the stored value is null.
        SharedPreferences sharedPreferences = i;
        if (sharedPreferences != null && (s = sharedPreferences.getString(str, "")) != null) {
            return s;
        }
        return "";
    }

    @NonNull
    public static final String k(@NonNull String key, @NonNull String defaultVal) {
        String s;
        SharedPreferences sharedPreferences = i;
        if (sharedPreferences != null && (s = sharedPreferences.getString(key, defaultVal)) != null) {
            return s;
        }
        return defaultVal;
    }

    public static boolean m() {
        SharedPreferences installPrefs = gd6.j;
        // Missing prefs or key count the install as made at time 0, so the period is compared
        // against all time since the epoch.
        long firstInstallTime = installPrefs != null ? installPrefs.getLong("installation_time", 0L) : 0L;

        // The product is computed in long because of the L suffix; 30 days is 2,592,000,000 ms,
        // which would overflow int.
        AppConfigPreferences config = AppConfigPreferences.instance;
        // The configured period is in days; 86400000 ms per day.
        return ((Number) AppConfigPreferences.trialNoAdsDays.getValue(config, AppConfigPreferences.delegates[21])).intValue() * 86400000L + firstInstallTime < System.currentTimeMillis();
    }

    /**
     * commit writes synchronously and its result is ignored; nothing happens when j is unset.
     */
    public static final void r(@NonNull String key, @NonNull String value) {
        SharedPreferences.Editor editor = j;

        if (editor != null) {
            SharedPreferences.Editor putString = editor.putString(key, value);
            if (putString != null) {
                putString.commit();
            }
        }
    }

    /**
     * Converts all Latin digits in the input string to Persian digits.
     */
    @NonNull
    public static String s(@NonNull String persianNumber) {
        String res = persianNumber;
        res = res.contains("0") ? res.replace("0", "۰") : res;
        res = res.contains("1") ? res.replace("1", "۱") : res;
        res = res.contains("2") ? res.replace("2", "۲") : res;
        res = res.contains("3") ? res.replace("3", "۳") : res;
        res = res.contains("4") ? res.replace("4", "۴") : res;
        res = res.contains("5") ? res.replace("5", "۵") : res;
        res = res.contains("6") ? res.replace("6", "۶") : res;
        res = res.contains("7") ? res.replace("7", "۷") : res;
        res = res.contains("8") ? res.replace("8", "۸") : res;
        res = res.contains("9") ? res.replace("9", "۹") : res;

        return res;
    }
}
