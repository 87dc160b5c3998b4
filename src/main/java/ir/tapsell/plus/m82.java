package ir.tapsell.plus;

import com.r0adkll.slidr.model.SlidrPosition;

/** Slidr's SlidrPosition values under their shrunk class name. */
public final class m82 {
    public static final SlidrPosition LEFT = SlidrPosition.LEFT;
    public static final SlidrPosition RIGHT = SlidrPosition.RIGHT;
    public static final SlidrPosition HORIZONTAL = SlidrPosition.HORIZONTAL;
}
