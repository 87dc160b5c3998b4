package ir.tapsell.plus;

import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;

/**
 * UI step of the conversation screen's dual-SIM tour: builds the tooltip on the second SIM's send
 * button into the host's slot 0 and shows it, unless the screen is gone.
 */
public final class ShowTooltipsTask implements Runnable {
    public final DelayedTooltipTask host;

    public ShowTooltipsTask(DelayedTooltipTask delayedTooltipTask) {
        this.host = delayedTooltipTask;
    }

    @Override
    public final void run() {
        SimpleTooltip[] tooltips = host.tooltips;
        ConversationsActivity activity = host.activity;
        Context context = activity.getApplicationContext();
        SimpleTooltip.Builder builder = new SimpleTooltip.Builder(context);
        builder.anchorView = activity.findViewById(R.id.iv_send_sms_sim_2);
        builder.text = context.getString(R.string.tooltip_dual_sim_conversation);
        builder.textColor = ContextCompat.getColor(context, R.color.md_white);
        builder.gravity = Gravity.TOP;
        builder.showArrow = true;
        builder.backgroundColor = ThemeRegistry.g().c;
        builder.arrowColor = ThemeRegistry.g().c;
        builder.dismissOnInsideTouch = true;
        builder.transparentOverlay = false;
        tooltips[0] = builder.build();
        jh4.m(tooltips[0], bv2.k);
        jh4.l(tooltips[0]);
        if (!activity.isDestroyed()) {
            tooltips[0].show();
        }
    }
}
