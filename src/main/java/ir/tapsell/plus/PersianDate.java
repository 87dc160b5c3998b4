package ir.tapsell.plus;

import java.time.LocalDate;
import java.util.Locale;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;

/**
 * A Gregorian date (month 1..12) in the Persian (solar hijri) calendar.
 */
public class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    private static final int[] WEEKDAY_NAMES = {R.string.msg_monday, R.string.msg_tuesday, R.string.msg_wednesday,
            R.string.msg_thursday, R.string.msg_friday, R.string.msg_saturday, R.string.msg_sunday};

    public final int year;
    public final int month;
    public final int day;
    private final LocalDate gregorian;

    public PersianDate(int gregorianYear, int gregorianMonth, int gregorianDay) {
        gregorian = LocalDate.of(gregorianYear, gregorianMonth, gregorianDay);
        int yearForLeap = gregorianMonth > 2 ? gregorianYear + 1 : gregorianYear;
        int days = 355666 + 365 * gregorianYear + (yearForLeap + 3) / 4 - (yearForLeap + 99) / 100
                + (yearForLeap + 399) / 400 + gregorianDay + DAYS_BEFORE_MONTH[gregorianMonth - 1];
        int persianYear = -1595 + 33 * (days / 12053);
        days %= 12053;
        persianYear += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            persianYear += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = persianYear;
        month = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        day = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
    }

    /** As "1402/07/05". */
    public String toDateString() {
        return String.format(Locale.US, "%d/%02d/%02d", year, month, day);
    }

    /** As "07/05". */
    public String toShortDateString() {
        return String.format(Locale.US, "%02d/%02d", month, day);
    }

    public String getDayOfWeekName() {
        return HodHodApplication.getInstance().getString(WEEKDAY_NAMES[gregorian.getDayOfWeek().getValue() - 1]);
    }
}
