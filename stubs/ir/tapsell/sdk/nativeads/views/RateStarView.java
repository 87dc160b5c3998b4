/*
 * Stand-in for the Tapsell ad SDK's star-rating view (ir.tapsell.sdk), which is not served here: an
 * empty view, since no ad with a rating is ever shown.
 */
package ir.tapsell.sdk.nativeads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class RateStarView extends View {
    public RateStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
