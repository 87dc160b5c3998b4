/*
 * Custom view that draws a filled circle with one line of text centred on it. Text, colours and
 * text size come from the RoundedLetterView attributes, and setters later update the matching
 * paint and redraw. onMeasure fixes the circle diameter as the smaller of the measured width and
 * height, and onDraw centres the circle in the view.
 */
package ir.welratix.hodhod.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import ir.welratix.hodhod.R;

public class RoundedLetterView extends View {
    public int titleColor = Color.WHITE;
    public int backgroundColor = Color.CYAN;
    /**
     * Written in onMeasure and used by onDraw as both the width and the height of the circle.
     */
    public int diameter;
    public String titleText = "A";
    /**
     * Pixels, since the attribute is read with getDimension; the default of 25 is applied as
     * pixels too.
     */
    public float titleSize = 25;
    public final RectF circleRect;
    public final TextPaint titlePaint;
    public final Paint backgroundPaint;

    public RoundedLetterView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedLetterView, 0, 0);
        if (attributes.hasValue(R.styleable.RoundedLetterView_titleText)) {
            // Overwritten only when the attribute exists, so a view without it shows "A".
            titleText = attributes.getString(R.styleable.RoundedLetterView_titleText);
        }
        titleColor = attributes.getColor(R.styleable.RoundedLetterView_titleColor, Color.WHITE);
        backgroundColor = attributes.getColor(R.styleable.RoundedLetterView_backgroundColorValue, Color.CYAN);
        titleSize = attributes.getDimension(R.styleable.RoundedLetterView_titleSize, 25);
        attributes.recycle();
        titlePaint = new TextPaint();
        titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setLinearText(true);

        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleSize);
        backgroundPaint = new Paint();
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        circleRect = new RectF();

    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public String getTitleText() {
        return titleText;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        circleRect.set(0, 0, diameter, diameter);
        // Centres the circle: a 200x120 view gives diameter 120 and an offset of (40, 0).
        circleRect.offset((getWidth() - diameter) / 2, (getHeight() - diameter) / 2);
        final float circleCenterX = circleRect.centerX();
        final float circleCenterY = circleRect.centerY();
        // Centre the text vertically on the circle.
        final float baseline = circleCenterY - (titlePaint.descent() + titlePaint.ascent()) / 2;
        canvas.drawOval(circleRect, backgroundPaint);
        // The paint is centre-aligned, so the circle centre x anchors the text's midpoint.
        canvas.drawText(titleText, (int) circleCenterX, (int) baseline, titlePaint);
    }

    @Override
    public final void onMeasure(int width, int height) {
        super.onMeasure(width, height);
        // resolveSize keeps 96 px as the wanted size: an EXACTLY spec gives its own size, AT_MOST
        // gives the smaller of 96 and its size, and UNSPECIFIED gives 96.
        final int lWidth = resolveSize(96, width);
        final int lHeight = resolveSize(96, height);
        diameter = Math.min(lWidth, lHeight);
        setMeasuredDimension(lWidth, lHeight);
    }

    @Override
    public void setBackgroundColor(final int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setTitleColor(final int titleColor) {
        this.titleColor = titleColor;
        titlePaint.setColor(titleColor);
        invalidate();
    }

    public void setTitleSize(final float titleSize) {
        this.titleSize = titleSize;
        titlePaint.setTextSize(titleSize);
        invalidate();
    }

    /**
     * The size does not depend on the text and no paint changes, so a redraw is enough.
     */
    public void setTitleText(final String titleText) {
        this.titleText = titleText;
        invalidate();
    }
}
