/*
 * A text view that chooses one of four FontStore typefaces from its tvFont attribute and retries a
 * failed setText once with web and email auto-linking. It also holds link-type codes and regular
 * expressions. The expressions match numbers written in ASCII digits or in Extended Arabic-Indic
 * digits (U+06F0 to U+06F9).
 */
package ir.welratix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ir.tapsell.plus.FontStore;

public class TextView extends AppCompatTextView {
    public static final int LINK_TYPE_CARD_NUMBER = 2;
    public static final int LINK_TYPE_CONTACT = 6;
    public static final int LINK_TYPE_NUMBER = 1;
    public static final int LINK_TYPE_OTHER_NUMBER = 5;
    public static final int LINK_TYPE_OTP = 7;
    public static final int LINK_TYPE_SHEBA_NUMBER = 4;
    public static final int LINK_TYPE_TELEGRAM = 3;
    /**
     * Four digit runs, each optionally followed by one hyphen or space. Run lengths are free, so
     * any four or more digits match, for example 1234 5678 9012 3456.
     */
    public static String PATTERN_BANK_CARD_NUMBER = "([\\u06F0-\\u06F90-9]+[\\- ]?[\\u06F0-\\u06F90-9]+[\\- ]?[\\u06F0-\\u06F90-9]+[\\- ]?[\\u06F0-\\u06F90-9]+[\\- ]?)";
    /**
     * An optional IR or + prefix, then seven digit runs with at most one space or hyphen between
     * runs, so at least seven digits are needed.
     */
    public static String PATTERN_NUMBER = "((?:IR|\\+)?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+)";
    /**
     * Captures 4 to 7 digits that come after a colon, space or newline and before a space, newline
     * or end of text. It is rejected where the seven-run number pattern also matches from that
     * spot. In "code: 12345", five digits cannot form seven runs, so 12345 is captured.
     */
    public static String PATTERN_OTP = "(?!((?:IR|\\+)?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+[ \\-]?[\\u06F0-\\u06F90-9]+))(?<=:| |\\n)([\\u06F0-\\u06F90-9]{4,7})(?= |\\n|$)";
    /**
     * IR followed by 2 + 20 + 2 = 24 digits, with an optional hyphen or space between groups.
     */
    public static String PATTERN_SHEBA_NUM = "(IR[\\u06F0-\\u06F90-9]{2}[\\- ]?[\\u06F0-\\u06F90-9]{4}[\\- ]?[\\u06F0-\\u06F90-9]{4}[\\- ]?[\\u06F0-\\u06F90-9]{4}[\\- ]?[\\u06F0-\\u06F90-9]{4}[\\- ]?[\\u06F0-\\u06F90-9]{4}[\\- ]?[\\u06F0-\\u06F90-9]{2})";
    public static String PATTERN_TELEGRAM = "@([a-zA-Z0-9_]+)";

    public TextView(Context context) {
        this(context, null);
    }

    public TextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.myTextViewStyle);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.TextView, defStyleAttr, R.style.MyWidget_TextView
        );
        try {
            // Read with 1 as the fallback when no attribute, style or MyWidget_TextView value sets
            // tvFont.
            suitableTypeface(typedArray.getInt(R.styleable.TextView_tvFont, 1));
        } finally {
            typedArray.recycle();
        }
    }

    private void suitableTypeface(int fontId) {
        final Typeface typeface;
        switch (fontId) {
            case 0:
                typeface = (Typeface) FontStore.getInstance().font0;
                break;
            case 1:
            // Ids other than 0, 2 and 3 all land here.
            default:
                typeface = (Typeface) FontStore.getInstance().font1;
                break;
            case 2:
                typeface = (Typeface) FontStore.getInstance().font2;
                break;
            case 3:
                typeface = (Typeface) FontStore.getInstance().font3;
                break;
        }
        setTypeface(typeface);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            super.setText(text, type);
        } catch (Exception e) {
            // Retry with auto-linking enabled when the text can't be set as is
            setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
            super.setText(text, type);
        }
    }
}
