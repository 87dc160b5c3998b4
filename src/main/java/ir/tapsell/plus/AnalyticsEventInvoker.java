/*
 * Holds one target object and two ints, and forwards them, together with the call's own arguments,
 * to a static handler belonging to whichever of its two callback interfaces is invoked.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

public final class AnalyticsEventInvoker implements ListenerSet.Event, OnApplyWindowInsetsListener {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int windowIndex;
    public final /* synthetic */ int periodId;

    public /* synthetic */ AnalyticsEventInvoker(Object target, int newWindowIndex, int newPeriodId) {
        this.target = target;
        this.windowIndex = newWindowIndex;
        this.periodId = newPeriodId;
    }

    @Override
    public void invoke(Object listener) {
        // When used as a ListenerSet event, target must be an AnalyticsListener.EventTime, or this
        // cast throws ClassCastException.
        DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) target, windowIndex, periodId, (AnalyticsListener) listener);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // When used as an insets listener, the same target must instead be a
        // ViewGroup.MarginLayoutParams; the two ints pass through unchanged.
        return SearchView.l((ViewGroup.MarginLayoutParams) target, windowIndex, periodId, v, windowInsets);
    }
}
