/*
 * A themed button that reads an integer btnFont attribute at construction and maps it to one of
 * four typefaces shared through FontStore. If setText throws, it retries once after turning on
 * web, email and phone auto-linking. The shorter constructors chain to the three-argument one and
 * supply myButtonStyle as the default style attribute.
 */
package ir.welratix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import ir.tapsell.plus.FontStore;

public class Button extends AppCompatButton {
    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.myButtonStyle);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // btnFont is looked up in the XML attributes first, then in the style named by
        // defStyleAttr, then in MyWidget_Button. If none of them sets it, the value 1 is used.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.Button, defStyleAttr, R.style.MyWidget_Button
        );
        try {
            suitableTypeface(typedArray.getInt(R.styleable.Button_btnFont, 1));
        } finally {
            // Recycled in finally, so the array is released even when the typeface lookup throws.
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
            // Any value outside 0 to 3, such as 7 or -1, gets font1, the same as the attribute
            // default.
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
            // A second failure is not caught and reaches the caller. The auto-link mask stays set
            // for every later setText call.
            super.setText(text, type);
        }
    }
}
