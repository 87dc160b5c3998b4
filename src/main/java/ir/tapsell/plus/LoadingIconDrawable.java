/*
 * Draws a loading icon as three stroked shapes, each a ClockImpl given this drawable, the number 4
 * and two PathPairs of cubic curves. The constructor sizes the stroke and bounds from display
 * density, lays out every curve on a grid of about 65 units, and hands each path with the density
 * to PathScaler.scale before pairing it. draw paints the shapes in a fixed order, so the third
 * lands on top. Alpha and color filter changes go to the one shared Paint, which the shapes can
 * reach through the drawable they hold.
 */
package ir.tapsell.plus;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class LoadingIconDrawable extends Drawable {
    public static final int INITIAL_STATE = 0;
    public float progress;
    public float rotation;
    public float sweep;
    public final Rect bounds;
    public final Paint paint;
    public final ClockImpl shapeOne;
    public final ClockImpl shapeThree;
    public final ClockImpl shapeTwo;
    public final boolean running = true;
    /**
     * Half of the stroke width in pixels; at density 2 the stroke is 4 px and this is 2.
     */
    public final float halfStroke;
    public final float[] startPoint = {0.0f, 0.0f};
    public final float[] endPoint = {0.0f, 0.0f};

    public final void draw(Canvas canvas) {
        this.shapeOne.draw(canvas);
        this.shapeTwo.draw(canvas);
        this.shapeThree.draw(canvas);
    }

    public LoadingIconDrawable(Resources resources) {
        float displayDensity = resources.getDisplayMetrics().density;

        float strokeWidth = 2.0f * displayDensity;
        this.halfStroke = strokeWidth / 2.0f;
        this.paint = new Paint(129);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        // Square side of 23.5 dp, truncated to whole pixels: density 1.5 gives 35.25, so the
        // bounds are 35 by 35.
        int dp = (int) (23.5f * displayDensity);
        this.bounds = new Rect(0, 0, dp, dp);
        Path pathOne1 = new Path();
        // Each pair continues one curve: this relative curve ends near (60.53, 17.235), where
        // pathOne2 starts; the second pair runs from (64.959, 20) to (42.402, 62.699), where
        // pathOne4 starts.
        pathOne1.moveTo(5.042f, 20.0f);
        pathOne1.rCubicTo(8.125f, -16.317f, 39.753f, -27.851f, 55.49f, -2.765f);
        Path pathOne2 = new Path();
        pathOne2.moveTo(60.531f, 17.235f);
        pathOne2.rCubicTo(11.301f, 18.015f, -3.699f, 46.083f, -23.725f, 43.456f);
        PathScaler.scale(pathOne1, displayDensity);
        PathScaler.scale(pathOne2, displayDensity);
        PathPair keyPathOne1 = new PathPair(pathOne1, pathOne2);
        Path pathOne3 = new Path();
        pathOne3.moveTo(64.959f, 20.0f);
        pathOne3.rCubicTo(4.457f, 16.75f, 1.512f, 37.982f, -22.557f, 42.699f);
        Path pathOne4 = new Path();
        pathOne4.moveTo(42.402f, 62.699f);
        pathOne4.cubicTo(18.333f, 67.418f, 8.807f, 45.646f, 8.807f, 32.823f);
        PathScaler.scale(pathOne3, displayDensity);
        PathScaler.scale(pathOne4, displayDensity);
        PathPair keyPathOne2 = new PathPair(pathOne3, pathOne4);
        shapeOne = new ClockImpl(this, 4, keyPathOne1, keyPathOne2);

        Path pathTwo1 = new Path();
        // The three shapes start on the left edge (x 5.042) at heights 20, 35 and 50, and their
        // second pairs start on the right edge (x 64.959) at the same heights.
        pathTwo1.moveTo(5.042f, 35.0f);
        pathTwo1.cubicTo(5.042f, 20.333f, 18.625f, 6.791f, 35.0f, 6.791f);
        Path pathTwo2 = new Path();
        pathTwo2.moveTo(35.0f, 6.791f);
        pathTwo2.rCubicTo(16.083f, 0.0f, 26.853f, 16.702f, 26.853f, 28.209f);
        PathScaler.scale(pathTwo1, displayDensity);
        PathScaler.scale(pathTwo2, displayDensity);
        PathPair keyPathTwo1 = new PathPair(pathTwo1, pathTwo2);

        Path pathTwo3 = new Path();
        pathTwo3.moveTo(64.959f, 35.0f);
        pathTwo3.rCubicTo(0.0f, 10.926f, -8.709f, 26.416f, -29.958f, 26.416f);
        Path pathTwo4 = new Path();
        pathTwo4.moveTo(35.0f, 61.416f);
        pathTwo4.rCubicTo(-7.5f, 0.0f, -23.946f, -8.211f, -23.946f, -26.416f);
        PathScaler.scale(pathTwo3, displayDensity);
        PathScaler.scale(pathTwo4, displayDensity);
        PathPair keyPathTwo2 = new PathPair(pathTwo3, pathTwo4);
        shapeTwo = new ClockImpl(this, 4, keyPathTwo1, keyPathTwo2);

        Path pathThree1 = new Path();
        pathThree1.moveTo(5.042f, 50.0f);
        pathThree1.cubicTo(2.5f, 43.312f, 0.013f, 26.546f, 9.475f, 17.346f);
        Path pathThree2 = new Path();
        pathThree2.moveTo(9.475f, 17.346f);
        pathThree2.rCubicTo(9.462f, -9.2f, 24.188f, -10.353f, 27.326f, -8.245f);
        PathScaler.scale(pathThree1, displayDensity);
        PathScaler.scale(pathThree2, displayDensity);
        PathPair keyPathThree1 = new PathPair(pathThree1, pathThree2);

        Path pathThree3 = new Path();
        pathThree3.moveTo(64.959f, 50.0f);
        pathThree3.rCubicTo(-7.021f, 10.08f, -20.584f, 19.699f, -37.361f, 12.74f);
        Path pathThree4 = new Path();
        pathThree4.moveTo(27.598f, 62.699f);
        pathThree4.rCubicTo(-15.723f, -6.521f, -18.8f, -23.543f, -18.8f, -25.642f);
        PathScaler.scale(pathThree3, displayDensity);
        PathScaler.scale(pathThree4, displayDensity);
        PathPair keyPathThree2 = new PathPair(pathThree3, pathThree4);
        shapeThree = new ClockImpl(this, 4, keyPathThree1, keyPathThree2);
    }

    /**
     * Both intrinsic sizes come from the square bounds, so width and height always match.
     */
    public final int getIntrinsicWidth() {
        return this.bounds.width();
    }

    public final int getIntrinsicHeight() {
        return this.bounds.height();
    }

    public final int getOpacity() {
        return -3;
    }

    /**
     * Changes the shared Paint, then calls invalidateSelf so the host redraws with the new value.
     */
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
        invalidateSelf();
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

}
