package ir.tapsell.plus;

import android.content.Context;

import androidx.core.content.ContextCompat;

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
        io.github.douglasjunior.androidSimpleTooltip.b[] tooltips = delayedTooltipTask.tooltips;
        final ConversationsActivity conversationsActivity = delayedTooltipTask.activity;
        final Context applicationContext = conversationsActivity.getApplicationContext();
        i72 tooltipBuilder = new i72(applicationContext);
        tooltipBuilder.e = conversationsActivity.findViewById(R.id.iv_summarize);
        tooltipBuilder.d = applicationContext.getString(R.string.tooltip_summarize_conversation);
        tooltipBuilder.q = ContextCompat.getColor(conversationsActivity.getApplicationContext(), R.color.md_white);
        tooltipBuilder.g = 48;
        tooltipBuilder.b_3 = true;
        tooltipBuilder.r = eh2.g().c;
        tooltipBuilder.p = eh2.g().c;
        tooltipBuilder.k = true;
        tooltipBuilder.h = false;
        tooltips[0] = tooltipBuilder.a();
        jh4.m(tooltips[0], bv2.k);
        jh4.l(tooltips[0]);
        if (!conversationsActivity.isDestroyed()) {
            tooltips[0].I();
        }
    }
}
