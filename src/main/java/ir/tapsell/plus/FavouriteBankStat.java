package ir.tapsell.plus;

import android.content.Context;

import java.util.TreeMap;

import ir.welratix.hodhod.R;

/**
 * Favourite-bank stat: c = messages per bank name, b = name of the bank with the largest thread,
 * d = date of the oldest message counted.
 */
public final class FavouriteBankStat extends BaseContainer {
    public final TreeMap<Object, Integer> c;
    public final String b;
    public final long d;

    public FavouriteBankStat(Context context, TreeMap<Object, Integer> banks, String name, long minTime) {
        this.c = banks;
        this.b = name;
        this.d = minTime;
        this.message = context.getString(R.string.msg_you_have_account_on_these_banks_and_the_most_active_is_x,
                r71.d(r71.s(TimeFormatUtils.formatDate(minTime))), r71.d(name));
    }
}
