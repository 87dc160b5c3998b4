/*
 * A radio button that takes its typeface from an integer rbFont attribute read once at
 * construction, choosing among four FontStore typefaces. The one- and two-argument constructors
 * funnel into the three-argument one, and the two-argument one supplies myRadioButtonStyle as the
 * default style attribute.
 */
package ir.welratix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import ir.tapsell.plus.FontStore;

public class RadioButton extends AppCompatRadioButton {
    public RadioButton(Context context) {
        this(context, null);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.myRadioButtonStyle);
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When rbFont is absent from the XML and the defStyleAttr style, MyWidget_RadioButton is
        // consulted; failing that, 1 is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton, defStyleAttr, R.style.MyWidget_RadioButton);
        try {
            suitableTypeface(typedArray.getInt(R.styleable.RadioButton_rbFont, 1));
        } finally {
            // Releasing the array in finally keeps it from leaking when the lookup throws.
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
            // Because default shares this branch, an id of 9 or -2 renders in font1.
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
}
