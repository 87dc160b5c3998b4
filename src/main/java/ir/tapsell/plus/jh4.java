package ir.tapsell.plus;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * Merged statics: bubble and text colours, the per-recipient report rows of a message being sent,
 * and tooltip text styling.
 */
public final class jh4 {
    /** The colour darkened by a fifth, for the selected bubble. */
    public static int b(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }

    /** The colour as "#RRGGBB" for HTML text. */
    public static String n(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** Starts the report row of a message for its one recipient. */
    public static void c(Context context, long messageId, long threadId, String number, int status, int type) {
        d(context, messageId, threadId, new String[]{number}, status, type);
    }

    /** Starts the report rows of a message for each recipient known to the provider. */
    public static void d(Context context, long messageId, long threadId, String[] numbers, int status, int type) {
        SmsDatabaseHelper database = SmsDatabaseHelper.W(context);
        if (database == null) {
            return;
        }
        for (String number : numbers) {
            ArrayList<Integer> recipientIds = SmsProviderHelper.a(number, context.getContentResolver());
            if (recipientIds.isEmpty()) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("status", status);
            values.put("type", type);
            values.put("send_date", System.currentTimeMillis());
            database.f0(messageId, recipientIds.get(0), values);
        }
    }

    public static void l(SimpleTooltip tooltip) {
        View content = tooltip.getContentView();
        if (content instanceof TextView) {
            ((TextView) content).setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    public static void m(SimpleTooltip tooltip, Typeface typeface) {
        View content = tooltip.getContentView();
        if (content instanceof TextView) {
            ((TextView) content).setTypeface(typeface);
        }
    }
}
