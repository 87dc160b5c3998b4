/*
 * Combines two comma-separated strings in one of three modes. Mode 0 returns the second value.
 * Mode 1 keeps the first value unless it is null. Any other mode strips the outer commas from both
 * values with trimCommas and joins them with a single comma.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

public final class CommaListMerger {
    public static final CommaListMerger LAST_WINS = new CommaListMerger(0);
    public static final CommaListMerger FIRST_WINS = new CommaListMerger(1);
    public static final CommaListMerger MERGE_ALL = new CommaListMerger(2);
    public final int mode;

    public CommaListMerger(int i) {
        this.mode = i;
    }

    public final String combine(String str, String str2) {
        int i = this.mode;
        if (i == 0) {
            return str2;
        }
        // Any mode other than 0 and 1 lands here, for example MERGE_ALL (2). With ",a," and "b,"
        // the trimmed parts are "a" and "b", giving "a,b". If either part is empty or null after
        // trimming, the other part is returned alone.
        if (i != 1) {
            String trimCommas = trimCommas(str);
            str2 = trimCommas(str2);
            return TextUtils.isEmpty(trimCommas) ? str2 : TextUtils.isEmpty(str2) ? trimCommas : StringUtil.appendAll(new StringBuilder(String.valueOf(trimCommas).length() + 1 + String.valueOf(str2).length()), trimCommas, ",", str2);
        } else if (str == null) {
            // Mode 1 falls back to the second value only when the first is null, so an empty first
            // string is still returned.
            return str2;
        } else {
            return str;
        }
    }

    // Strips leading and trailing commas; yields null when only commas remain
    public static final String trimCommas(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        int i = 0;
        while (i < str.length() && str.charAt(i) == ',') {
            i++;
        }
        while (true) {
            int i2 = length - 1;
            if (length <= 0 || str.charAt(i2) != ',') {
                break;
            }
            length = i2;
        }
        // If no comma is stripped, the same string object is returned. For ",a," the scan ends
        // with i=1 and length=2, so substring gives "a".
        return length < i ? null : (i == 0 && length == str.length()) ? str : str.substring(i, length);
    }
}
