package ir.tapsell.plus;

import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;

/**
 * Slidr's SlidrConfig under its shrunk name, with its fields open: a = primary colour, b =
 * secondary colour, c = sensitivity, d = velocity threshold, e = position, f = listener. build()
 * makes the real SlidrConfig.
 */
public final class k82 {
    public int a = -1;
    public int b = -1;
    public float c = 1f;
    public float d = 5f;
    public SlidrPosition e = SlidrPosition.LEFT;
    public SlidrListener f;

    public SlidrConfig build() {
        return new SlidrConfig.Builder().primaryColor(a).secondaryColor(b).sensitivity(c)
                .velocityThreshold(d).position(e).listener(f).build();
    }
}
