/*
 * Stand-in for GrowthBook's context under its obfuscated name (see wu6): the user's attributes,
 * the features by key with their values (b), and the callback for experiments, which the
 * stand-in never calls since it runs none.
 */
package ir.tapsell.plus;

import java.util.Map;

public final class np0 {
    public final Map<String, Object> b;

    public np0(Map<String, ?> attributes, Map<String, Object> features, GrowthBookTrackingCallback trackingCallback) {
        this.b = features;
    }
}
