/*
 * Provides shared state for indicator drawers: a path, a destination path, a PathMeasure created
 * over the first path, a matrix and the indicator spec. Subclasses supply the drawing, sizing and
 * path-reset steps.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

public abstract class IndicatorDrawer {
    public final Path path = new Path();
    public final Path dstPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure(path, false);
    public final IndicatorSpec config;
    public final Matrix matrix;

    public IndicatorDrawer(IndicatorSpec config) {
        this.config = config;
        this.matrix = new Matrix();
    }

    // Angle in degrees of the tangent vector (x, y).
    public static float angleOf(float[] fArr) {
        // atan2 takes y first and the result lies from -180 to 180; a vector (0, 1) gives 90 and
        // (-1, 0) gives 180.
        return (float) Math.toDegrees(Math.atan2(fArr[1], fArr[0]));
    }

    public abstract void prepareCanvas(Canvas canvas, Rect bounds, float fraction, boolean first, boolean second);

    public abstract void drawEndMarker(int color, int alpha, Canvas canvas, Paint paint);

    public abstract void drawIndicator(Canvas canvas, Paint paint, ActiveSegment segment, int alpha);

    public abstract void drawTrack(Canvas canvas, Paint paint, float start, float end, int color, int startGap, int endGap);

    public abstract int getHeightHint();

    public abstract int getWidthHint();

    public abstract void resetPaths();
}
