/*
 * Point built from a coordinate holder and a 10-element limb array, combined through
 * ErrorReporter.mul. The int constructor makes either a fresh point or a copy of
 * PrefsStore.basePoint. multiply fills a target point from the fields of a source point, and the
 * copy constructor runs it on a fresh point.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class CurvePoint {
    public final SimCardDetector pointCoords;
    public final long[] limbs;

    public CurvePoint(int i) {
        // Mode 1 gives freshly built storage. Any other value copies the shared base point, so
        // changes to the copy do not reach PrefsStore.basePoint's limb array.
        if (i == 1) {
            this.pointCoords = new SimCardDetector(25);
            this.limbs = new long[10];
            return;
        }
        CurvePoint curvePoint = PrefsStore.basePoint;
        this.pointCoords = new SimCardDetector(curvePoint.pointCoords);
        this.limbs = Arrays.copyOf(curvePoint.limbs, 10);
    }

    /**
     * Makes four mul calls that each write one target array from two source arrays: target
     * context, payload and config, then target limbs from the source's context and payload.
     */
    public static void multiply(CurvePoint target, CurvePoint source) {
        SimCardDetector sourceCoords = source.pointCoords;
        SimCardDetector targetCoords = target.pointCoords;
        ErrorReporter.mul((long[]) targetCoords.context, (long[]) sourceCoords.context, source.limbs);
        ErrorReporter.mul((long[]) targetCoords.payload, (long[]) sourceCoords.payload, (long[]) sourceCoords.config);
        ErrorReporter.mul((long[]) targetCoords.config, (long[]) sourceCoords.config, source.limbs);
        ErrorReporter.mul(target.limbs, (long[]) sourceCoords.context, (long[]) sourceCoords.payload);
    }

    public CurvePoint(SimCardDetector pointCoords, long[] limbs) {
        this.pointCoords = pointCoords;
        this.limbs = limbs;
    }

    /**
     * Builds empty storage with this(1), then fills it from the given point by multiply rather
     * than copying the fields directly.
     */
    public CurvePoint(CurvePoint curvePoint) {
        this(1);
        multiply(this, curvePoint);
    }
}
