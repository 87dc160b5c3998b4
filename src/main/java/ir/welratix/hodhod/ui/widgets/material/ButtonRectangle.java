/*
 * A rectangular ripple button whose defaults are 80 by 36 with a rectangle drawable. It reads its
 * background, text, text size and ripple speed from XML attributes. When text is given, it adds a
 * centered bold white TextView with 5 dp margins. While rippleRadius is not -1, onDraw draws the
 * ripple bitmap inset from the edges and requests another draw.
 */
package ir.welratix.hodhod.ui.widgets.material;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.utils.Utils;

import ir.welratix.hodhod.R;

public class ButtonRectangle extends RippleView {
    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyDefaults runs after the superclass constructor, and this class's override sets
        // width, height and background before calling RippleView's version.
        applyDefaults();
    }

    @Override
    protected void applyDefaults() {
        this.width = 80;
        this.height = 36;
        background = R.drawable.background_button_rectangle;
        super.applyDefaults();
    }

    @Override
    protected void setAttributes(AttributeSet attrs) {
        // A background given as a color resource is resolved to a color, and one given as any other
        // resource (a drawable) is set as it is. Otherwise the raw attribute value is taken as the
        // color. In both lookups -1 is the not-set marker.
        final int bgR = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (bgR != -1 && !"color".equals(getResources().getResourceTypeName(bgR))) {
            setBackgroundResource(bgR);
        } else if (bgR != -1) {
            int color = getResources().getColor(bgR);

            setBackgroundColor(color);

        } else {
            background = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
            if (background != -1)
                setBackgroundColor(background);
        }

        attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding");

        // Text may be a string resource reference or a literal, and when neither is present no
        // TextView is created.
        int textId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
        String text = null;
        if (textId != -1)
            text = getResources().getString(textId);
        else
            text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");

        if (text != null) {
            textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(null, Typeface.BOLD);

            addView(textView);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is the value of RelativeLayout.TRUE, so the rule centers the label in the button.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            layoutParams.setMargins(Utils.dpToPx(5, getResources()), Utils.dpToPx(5, getResources()), Utils.dpToPx(5, getResources()), Utils.dpToPx(5, getResources()));
            textView.setLayoutParams(layoutParams);


            int[] androidsize = new int[]{android.R.attr.textSize};
            TypedArray array = getContext().obtainStyledAttributes(attrs, androidsize);
            // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX
            // below, and a missing textSize gives 15 px rather than 15 sp. The TypedArray must be
            // recycled after use.
            float defaultTextSize = array.getDimension(0, 15);
            array.recycle();

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        }

        // rippleSpeed is read from the app namespace and defaults to 6 dp in pixels, for example
        // 12 at a density of 2.
        rippleSpeed = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res-auto", "rippleSpeed", Utils.dpToPx(6, getResources()));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleRadius != -1) {
            // At a density of 2 on a 200 px wide button, 6 dp is 12 px and 7 dp is 14 px. That
            // gives a source of (0, 0, 188, h-14) scaled into a destination of (12, 12, 188,
            // h-14).
            Rect src = new Rect(0, 0, getWidth() - Utils.dpToPx(6, getResources()), getHeight() - Utils.dpToPx(7, getResources()));
            Rect des = new Rect(Utils.dpToPx(6, getResources()), Utils.dpToPx(6, getResources()), getWidth() - Utils.dpToPx(6, getResources()), getHeight() - Utils.dpToPx(7, getResources()));
            canvas.drawBitmap(createRippleBitmap(), src, des, null);
            // invalidate schedules another draw, so the ripple keeps redrawing for as long as
            // rippleRadius is not -1.
            invalidate();
        }
    }

}
