/*
 * An edit field that sets its typeface from an integer etFont attribute, choosing among four
 * FontStore typefaces. The two shorter constructors chain to the full one with myEditTextStyle as
 * the default style attribute. setText is retried once, with web, email and phone auto-linking, if
 * the first attempt throws.
 */
package ir.welratix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ir.tapsell.plus.FontStore;

public class EditText extends AppCompatEditText {
    public EditText(Context context) {
        this(context, null);
    }

    public EditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.myEditTextStyle);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // etFont is resolved from the XML first, then the defStyleAttr theme style, then
        // MyWidget_EditText, and falls back to 1.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.EditText, defStyleAttr, R.style.MyWidget_EditText
        );
        try {
            suitableTypeface(typedArray.getInt(R.styleable.EditText_etFont, 1));
        } finally {
            // The finally block frees the styled attributes even if choosing the typeface fails.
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
            // Unknown ids, for example 4, share the font1 branch with the default value 1.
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
            setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            // If this retry also throws, the exception propagates, and the link mask set just
            // above is left in place.
            super.setText(text, type);
        }
    }
}
