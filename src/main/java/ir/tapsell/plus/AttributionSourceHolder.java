package ir.tapsell.plus;

import android.content.AttributionSource;

/**
 * Wraps one AttributionSource, fixed when the holder is constructed.
 */
public final class AttributionSourceHolder {

    public final AttributionSource attributionSource;

    public AttributionSourceHolder(AttributionSource attributionSource) {
        this.attributionSource = attributionSource;
    }
}
