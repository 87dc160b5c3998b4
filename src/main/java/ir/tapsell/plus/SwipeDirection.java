package ir.tapsell.plus;

import com.r0adkll.slidr.model.SlidrPosition;

/** Slidr's SlidrPosition values under a readable class name (twin of m82). */
public final class SwipeDirection {
    public static final SlidrPosition LEFT = SlidrPosition.LEFT;
    public static final SlidrPosition RIGHT = SlidrPosition.RIGHT;
}
