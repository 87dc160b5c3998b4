/*
 * Turns epoch-millisecond timestamps into display strings in the Persian or Gregorian style picked
 * by the integer date_type preference. That preference defaults to 2 when the preferences object
 * is null or the key is absent. formatTimeAgo gives relative text from string resources for recent
 * times and a date for older ones, while the other three methods give absolute dates or
 * date-times. Each method first builds a PersianDate from the instant's local year, 1-based month
 * and day. A date_type other than 1 or 2 yields an empty string.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class TimeFormatUtils {
    /**
     * The current time is read once into currentCalendar, so every difference below uses the same
     * instant; relative texts from resources end with a trailing space.
     */
    public static String formatTimeAgo(Context context, long dateInMilliseconds) {
        String str;
        Format simpleDateFormat3;
        try {
            str = "";
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTimeInMillis(dateInMilliseconds);
            Calendar currentCalendar = Calendar.getInstance();
            // MONTH is zero-based, hence +1 for a 1..12 month.
            PersianDate itemPersianDate = new PersianDate(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH) + 1, calendarStart.get(Calendar.DAY_OF_MONTH));
            PersianDate persianDyear = new PersianDate(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DAY_OF_MONTH));
            // The preference is read again at each check; a null preferences object counts as type
            // 2.
            SharedPreferences prefs = gd6.j;
            // date_type 2 formats with the Persian calendar, 1 with the Gregorian one
            if ((prefs != null ? prefs.getInt("date_type", 2) : 2) == 2) {
                // Any earlier year in the PersianDate fields returns toDateString(), even when the
                // stamp is only a day old, if the year changed in between.
                if (persianDyear.year > itemPersianDate.year) {
                    return itemPersianDate.toDateString();
                }
                // Whole elapsed days, truncated toward zero: 47 hours gives 1.
                long days = (currentCalendar.getTimeInMillis() - calendarStart.getTimeInMillis()) / 86400000L;
                if (persianDyear.month > itemPersianDate.month && days > 7L) {
                    try {
                        return itemPersianDate.toShortDateString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return str;
                    }
                }
                // Seven or more days use the short date; 1 to 6 days give msg_x_days_ago.
                if (days > 6L) {
                    return itemPersianDate.toShortDateString();
                }
                if (days != 0L) {
                    return context.getResources().getString(R.string.msg_x_days_ago, Long.valueOf(days)) + " ";
                }
                // Under one day the largest nonzero unit wins: 90 minutes gives hours = 1, and 45
                // seconds falls through to the seconds text.
                long hours = (currentCalendar.getTimeInMillis() - calendarStart.getTimeInMillis()) / 3600000L;
                if (hours > 0L) {
                    return context.getResources().getString(R.string.msg_x_hours_ago, Long.valueOf(hours)) + " ";
                }
                long minutes = (currentCalendar.getTimeInMillis() - calendarStart.getTimeInMillis()) / 60000L;
                if (minutes > 0L) {
                    return context.getResources().getString(R.string.msg_x_minutes_ago, Long.valueOf(minutes)) + " ";
                }
                long seconds = (currentCalendar.getTimeInMillis() - calendarStart.getTimeInMillis()) / 1000L;
                // Zero or negative seconds give msg_right_now. This includes a stamp up to a day
                // in the future, because every truncated difference is then at most 0.
                return seconds > 0L
                        ? context.getResources().getString(R.string.msg_x_seconds_ago, Long.valueOf(seconds)) + " "
                        : context.getString(R.string.msg_right_now);
            }
            SharedPreferences prefs2 = gd6.j;
            // Only type 1 continues to the Gregorian rules.
            if ((prefs2 != null ? prefs2.getInt("date_type", 2) : 2) != 1) {
                return str;
            }
            // Locale.US keeps the pattern's digits ASCII; an earlier calendar year gets the full
            // yyyy/MM/dd date.
            if (currentCalendar.get(Calendar.YEAR) > calendarStart.get(Calendar.YEAR)) {
                Format simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                return simpleDateFormat.format(Long.valueOf(dateInMilliseconds));
            }
            long days = (currentCalendar.getTimeInMillis() - calendarStart.getTimeInMillis()) / 86400000L;
            // A later month with more than 7 elapsed days gets MM/dd.
            if (currentCalendar.get(Calendar.MONTH) > calendarStart.get(Calendar.MONTH) && days > 7L) {
                Format simpleDateFormat2 = new SimpleDateFormat("MM/dd", Locale.US);
                try {
                    return simpleDateFormat2.format(Long.valueOf(dateInMilliseconds));
                } catch (Exception e) {
                    e.printStackTrace();
                    return str;
                }
            }
            // This branch compares clock fields rather than elapsed milliseconds.
            if (currentCalendar.get(Calendar.MONTH) <= calendarStart.get(Calendar.MONTH) && currentCalendar.get(Calendar.DAY_OF_MONTH) <= calendarStart.get(Calendar.DAY_OF_MONTH)) {
                if (currentCalendar.get(Calendar.HOUR_OF_DAY) > calendarStart.get(Calendar.HOUR_OF_DAY)) {
                    // Adding 60 lets a minute difference cross the hour: stamp 10:50 and now 11:10
                    // give 20 minutes, while at 11:55 it is 65, so the next check reports 1 hour.
                    int minutes = (currentCalendar.get(Calendar.MINUTE) + 60) - calendarStart.get(Calendar.MINUTE);
                    if (minutes < 60 && currentCalendar.get(Calendar.HOUR_OF_DAY) - calendarStart.get(Calendar.HOUR_OF_DAY) <= 1) {
                        return context.getResources().getString(R.string.msg_x_minutes_ago, Integer.valueOf(minutes)) + " ";
                    }
                    if (currentCalendar.get(Calendar.HOUR_OF_DAY) - calendarStart.get(Calendar.HOUR_OF_DAY) <= 1) {
                        return context.getResources().getString(R.string.msg_x_hours_ago, 1) + " ";
                    }
                    // Larger gaps report the hour-field difference, so 9:59 to 12:01 gives 3.
                    int hours = currentCalendar.get(Calendar.HOUR_OF_DAY) - calendarStart.get(Calendar.HOUR_OF_DAY);
                    return context.getResources().getString(R.string.msg_x_hours_ago, Integer.valueOf(hours)) + " ";
                }
                if (currentCalendar.get(Calendar.MINUTE) > calendarStart.get(Calendar.MINUTE)) {
                    // The same borrow works on seconds: 10:00:50 to 10:01:10 gives 20 seconds,
                    // while 10:00:05 to 10:01:10 gives 65 and so 1 minute.
                    int seconds = (currentCalendar.get(Calendar.SECOND) + 60) - calendarStart.get(Calendar.SECOND);
                    if (seconds < 60 && currentCalendar.get(Calendar.MINUTE) - calendarStart.get(Calendar.MINUTE) <= 1) {
                        return context.getResources().getString(R.string.msg_x_seconds_ago, Integer.valueOf(seconds)) + " ";
                    }
                    if (currentCalendar.get(Calendar.MINUTE) - calendarStart.get(Calendar.MINUTE) <= 1) {
                        return context.getResources().getString(R.string.msg_x_minutes_ago, 1) + " ";
                    }
                    int minutes = currentCalendar.get(Calendar.MINUTE) - calendarStart.get(Calendar.MINUTE);
                    return context.getResources().getString(R.string.msg_x_minutes_ago, Integer.valueOf(minutes)) + " ";
                }
                // Equal hour and minute fields leave the second difference; if all three match,
                // the empty string is returned.
                if (currentCalendar.get(Calendar.SECOND) > calendarStart.get(Calendar.SECOND)) {
                    int seconds = currentCalendar.get(Calendar.SECOND) - calendarStart.get(Calendar.SECOND);
                    return context.getResources().getString(R.string.msg_x_seconds_ago, Integer.valueOf(seconds)) + " ";
                }
                return str;
            }
            // Otherwise up to 6 elapsed days give msg_x_days_ago, and longer spans fall through to
            // MM/dd below.
            if (days <= 6L) {
                return context.getResources().getString(R.string.msg_x_days_ago, Long.valueOf(days)) + " ";
            }
            simpleDateFormat3 = new SimpleDateFormat("MM/dd", Locale.US);
        } catch (Exception e3) {
            // Any failure in the steps above returns the current date and time as yyyy-MM-dd
            // hh:mm:ss, not the given one.
            e3.printStackTrace();
            return DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString();
        }
        try {
            // Formatting the MM/dd pattern sits in its own try, where a failure yields the empty
            // string.
            return simpleDateFormat3.format(Long.valueOf(dateInMilliseconds));
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Returns the Persian full date for type 2 and yyyy/MM/dd for type 1; fields 1, 2 and 5 are
     * Calendar.YEAR, MONTH and DAY_OF_MONTH.
     */
    public static String formatDate(long dateInMilliseconds) {
        Format simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMilliseconds);
        PersianDate persianDate = new PersianDate(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
        SharedPreferences prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("date_type", 2) : 2) == 2) {
            return persianDate.toDateString();
        }
        SharedPreferences prefs2 = gd6.j;
        if ((prefs2 != null ? prefs2.getInt("date_type", 2) : 2) == 1) {
            return simpleDateFormat.format(Long.valueOf(dateInMilliseconds));
        }
        return "";
    }

    /**
     * Type 2 puts zero-padded HH:mm:ss before the Persian date; type 1 gives the Gregorian
     * date-time followed by PersianDate's getDayOfWeekName result.
     */
    public static String formatDateAndTime(long dateInMilliseconds) {
        Locale locale = Locale.US;
        Format simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMilliseconds);
        PersianDate persianDate = new PersianDate(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
        SharedPreferences prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("date_type", 2) : 2) == 2) {
            // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; %02d turns 9 into 09, so
            // 9:05:03 prints as 09:05:03.
            return String.format(locale, "%02d", Integer.valueOf(calendar.get(11))) + ":"
                    + String.format(locale, "%02d", Integer.valueOf(calendar.get(12))) + ":"
                    + String.format(locale, "%02d", Integer.valueOf(calendar.get(13))) + " " + persianDate.toDateString();
        }
        SharedPreferences prefs2 = gd6.j;
        if ((prefs2 != null ? prefs2.getInt("date_type", 2) : 2) == 1) {
            return simpleDateFormat.format(Long.valueOf(dateInMilliseconds)) + " " + persianDate.getDayOfWeekName();
        }
        return "";
    }

    /**
     * Type 2 spells out weekday name, day, month name and year, then two spaces and the padded
     * time; type 1 matches formatDateAndTime.
     */
    public static String formatPersianDateTime(long dateInMilliseconds) {
        Locale locale = Locale.US;
        Format simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMilliseconds);
        PersianDate pDate = new PersianDate(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
        SharedPreferences prefs = gd6.j;
        if ((prefs != null ? prefs.getInt("date_type", 2) : 2) == 2) {
            // Month names come from resources in Persian month order, indexed by month minus 1, so
            // month 1 reads msg_farvardin and month 12 reads msg_esfand.
            String[] strArr = {HodHodApplication.getInstance().getString(R.string.msg_farvardin), HodHodApplication.getInstance().getString(R.string.msg_ordibehesht), HodHodApplication.getInstance().getString(R.string.msg_khordad), HodHodApplication.getInstance().getString(R.string.msg_tir), HodHodApplication.getInstance().getString(R.string.msg_mordad), HodHodApplication.getInstance().getString(R.string.msg_shahrivar), HodHodApplication.getInstance().getString(R.string.msg_mehr), HodHodApplication.getInstance().getString(R.string.msg_aban), HodHodApplication.getInstance().getString(R.string.msg_azar), HodHodApplication.getInstance().getString(R.string.msg_dey), HodHodApplication.getInstance().getString(R.string.msg_bahman), HodHodApplication.getInstance().getString(R.string.msg_esfand)};
            return pDate.getDayOfWeekName() + " " + pDate.day + " " + strArr[pDate.month - 1] + " " + pDate.year + "  "
                    + String.format(locale, "%02d", Integer.valueOf(calendar.get(11))) + ":"
                    + String.format(locale, "%02d", Integer.valueOf(calendar.get(12))) + ":"
                    + String.format(locale, "%02d", Integer.valueOf(calendar.get(13)));
        }
        SharedPreferences prefs2 = gd6.j;
        if ((prefs2 != null ? prefs2.getInt("date_type", 2) : 2) == 1) {
            return simpleDateFormat.format(Long.valueOf(dateInMilliseconds)) + " " + pDate.getDayOfWeekName();
        }
        return "";
    }
}
