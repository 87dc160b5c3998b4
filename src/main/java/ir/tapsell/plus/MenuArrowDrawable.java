package ir.tapsell.plus;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The toolbar's menu icon, three bars that turn into a back arrow as progress goes from 0 to 1
 * (qe1 drives it with the navigation drawer). g paints the bars; its colour follows the theme.
 */
public final class MenuArrowDrawable extends Drawable {
    public final Paint g = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private float progress;

    public MenuArrowDrawable(Resources resources) {
        float density = resources.getDisplayMetrics().density;
        size = 24 * density;
        g.setStyle(Paint.Style.STROKE);
        g.setStrokeCap(Paint.Cap.SQUARE);
        g.setStrokeWidth(2 * density);
        g.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float unit = Math.min(bounds.width(), bounds.height()) / 24f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float p = progress;
        // In units from the centre: the bars run from x -9 to 9 at y -6, 0 and 6; the arrow's
        // shaft runs from -8 to 8 and its heads from its tip (-8, 0) to (0, -8) and (0, 8).
        canvas.drawLine(cx + lerp(-9, -8, p) * unit, cy, cx + lerp(9, 8, p) * unit, cy, g);
        for (int side = -1; side <= 1; side += 2) {
            canvas.drawLine(cx + lerp(-9, -8, p) * unit, cy + side * lerp(6, 0, p) * unit,
                    cx + lerp(9, 0, p) * unit, cy + side * lerp(6, 8, p) * unit, g);
        }
    }

    private static float lerp(float from, float to, float p) {
        return from + (to - from) * p;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) size;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) size;
    }

    @Override
    public void setAlpha(int alpha) {
        g.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        g.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
