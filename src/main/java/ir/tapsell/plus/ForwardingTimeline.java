/*
 * Wraps another timeline and adjusts each period it returns according to that period's window. If
 * the window reports shouldResetPeriod, the period is set again from the caller's period fields;
 * otherwise it is flagged as a placeholder.
 */
package ir.tapsell.plus;

import java.util.Objects;

public final class ForwardingTimeline extends ForwardingTimeline2 {
    /**
     * Scratch window that each getPeriod call overwrites, so its contents hold only within one
     * call.
     */
    public final Window2 period;

    public ForwardingTimeline(TimelineOwner owner, Timeline2 timeline) {
        super(timeline);
        this.period = new Window2();
        // owner must be non-null, or this throws NullPointerException.
        Objects.requireNonNull(owner);
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean populate) {
        Timeline2 timeline2 = this.timeline;
        Period period2 = timeline2.getPeriod(periodIndex, period, populate);
        if (timeline2.getWindow(period2.windowIndex, this.period, 0).shouldResetPeriod()) {
            PeriodAdState adState = PeriodAdState.DEFAULT;
            period2.set(period.id, period.uid, period.windowIndex, period.durationUs, true);
        } else {
            period2.isPlaceholder = true;
        }
        return period2;
    }
}
