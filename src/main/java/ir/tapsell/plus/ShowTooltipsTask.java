package ir.tapsell.plus;

import android.content.Context;

import androidx.core.content.ContextCompat;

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
        io.github.douglasjunior.androidSimpleTooltip.b[] tooltips = host.tooltips;
        ConversationsActivity activity = host.activity;
        Context context = activity.getApplicationContext();
        i72 builder = new i72(context);
        builder.e = activity.findViewById(R.id.iv_send_sms_sim_2);
        builder.d = context.getString(R.string.tooltip_dual_sim_conversation);
        builder.q = ContextCompat.getColor(context, R.color.md_white);
        builder.g = 48;
        builder.b_3 = true;
        builder.r = eh2.g().c;
        builder.p = eh2.g().c;
        builder.k = true;
        builder.h = false;
        tooltips[0] = builder.a();
        jh4.m(tooltips[0], bv2.k);
        jh4.l(tooltips[0]);
        if (!activity.isDestroyed()) {
            tooltips[0].I();
        }
    }
}
