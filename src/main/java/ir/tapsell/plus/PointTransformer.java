/*
 * Tracks a 2D position and a direction vector, and changes them by rotating about the origin,
 * scaling only y, translating only x, or stepping perpendicular to the direction.
 */
package ir.tapsell.plus;

import android.graphics.Matrix;

import java.util.Arrays;

public final class PointTransformer {
    public final float[] position;
    public final float[] direction;
    public final Matrix matrix;

    /**
     * Copies the first two entries of each array, so arrays shorter than two throw
     * ArrayIndexOutOfBoundsException.
     */
    public PointTransformer(float[] position, float[] direction) {
        this.position = new float[2];
        this.direction = new float[2];
        System.arraycopy(position, 0, this.position, 0, 2);
        System.arraycopy(direction, 0, this.direction, 0, 2);
        this.matrix = new Matrix();
    }

    public PointTransformer() {
        this.position = new float[2];
        this.direction = new float[2];
        this.direction[0] = 1.0f;
        this.matrix = new Matrix();
    }

    // Moves the position perpendicular to the current direction.
    public final void advance(float distance) {
        float[] dir = this.direction;
        // Example: direction (1, 0) gives an angle of π/2, whose cosine is about 0, so x barely
        // changes.
        float angle = (float) (Math.atan2((double) dir[1], (double) dir[0]) + 1.5707963267948966d);
        float[] pos = this.position;
        pos[0] = (float) (((double) pos[0]) + (((double) distance) * Math.cos((double) angle)));
        pos[1] = (float) GeometryMath.stepY((double) angle, (double) distance, pos[1]);
    }

    public final void reset() {
        Arrays.fill(this.position, 0.0f);
        Arrays.fill(this.direction, 0.0f);
        this.direction[0] = 1.0f;
        this.matrix.reset();
    }

    /**
     * Matrix.setRotate takes degrees and turns about the origin. The matrix is rebuilt on each
     * call, so rotations accumulate only in the arrays.
     */
    public final void rotate(float angle) {
        Matrix m = this.matrix;
        m.reset();
        m.setRotate(angle);
        m.mapPoints(this.position);
        m.mapPoints(this.direction);
    }

    /**
     * Only y is scaled: scale 2 turns position (3, 4) into (3, 8).
     */
    public final void scale(float scale) {
        float[] pos = this.position;
        pos[0] = 1.0f * pos[0];
        pos[1] = pos[1] * scale;
        float[] dir = this.direction;
        dir[0] = 1.0f * dir[0];
        dir[1] = dir[1] * scale;
    }

    public final void translate(float tx) {
        float[] pos = this.position;
        pos[0] = pos[0] + tx;
        pos[1] = pos[1] + 0.0f;
    }
}
