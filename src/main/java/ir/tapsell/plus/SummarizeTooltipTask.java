/*
 * Builds a tooltip anchored to the summarize button of the host's conversations activity, shown
 * above it with an arrow and using one theme color for both bubble and arrow. The built tooltip is
 * stored in slot 0 of the host's tooltip array and passed from there to two helper calls. It is
 * shown only if the activity has not been destroyed.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;

public final class SummarizeTooltipTask implements Runnable {
    public final DelayedTooltipTask host;

    public SummarizeTooltipTask(DelayedTooltipTask delayedTooltipTask) {
        this.host = delayedTooltipTask;
    }

    @Override
    public final void run() {
        final DelayedTooltipTask delayedTooltipTask = this.host;
        // The array needs at least one slot; index 0 is overwritten on each run.
        SimpleTooltip[] tooltips = delayedTooltipTask.tooltips;
        final ConversationsActivity conversationsActivity = delayedTooltipTask.activity;
        final Context applicationContext = conversationsActivity.getApplicationContext();
        // The builder and the text are built from the application context, not the activity
        // itself.
        SimpleTooltip.Builder tooltipBuilder = new SimpleTooltip.Builder(applicationContext);
        tooltipBuilder.anchorView = conversationsActivity.findViewById(R.id.iv_summarize);
        tooltipBuilder.text = applicationContext.getString(R.string.tooltip_summarize_conversation);
        tooltipBuilder.textColor = ContextCompat.getColor(conversationsActivity.getApplicationContext(), R.color.md_white);
        tooltipBuilder.gravity = Gravity.TOP;
        tooltipBuilder.showArrow = true;
        // Background and arrow read the same theme value so the arrow blends into the bubble.
        tooltipBuilder.backgroundColor = ThemeRegistry.g().c;
        tooltipBuilder.arrowColor = ThemeRegistry.g().c;
        tooltipBuilder.dismissOnInsideTouch = true;
        tooltipBuilder.transparentOverlay = false;
        tooltips[0] = tooltipBuilder.build();
        jh4.m(tooltips[0], bv2.k);
        jh4.l(tooltips[0]);
        // The runnable can run after the activity is gone, so showing is skipped once it is
        // destroyed, though the tooltip is still built and stored.
        if (!conversationsActivity.isDestroyed()) {
            tooltips[0].show();
        }
    }
}
