package ir.tapsell.plus;

import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

/** Slidr's SlidrConfig under a readable name (twin of k82); build() makes the real config. */
public final class SwipeBackConfig {
    public int primaryColor = -1;
    public int secondaryColor = -1;
    public float sensitivity = 1f;
    public float velocityThreshold = 5f;
    public SlidrPosition position = SlidrPosition.LEFT;

    public SlidrConfig build() {
        return new SlidrConfig.Builder().primaryColor(primaryColor).secondaryColor(secondaryColor)
                .sensitivity(sensitivity).velocityThreshold(velocityThreshold).position(position).build();
    }
}
