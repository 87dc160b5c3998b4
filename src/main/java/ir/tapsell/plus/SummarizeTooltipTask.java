package ir.tapsell.plus;

import android.content.Context;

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
        SimpleTooltip[] tooltips = delayedTooltipTask.tooltips;
        final ConversationsActivity conversationsActivity = delayedTooltipTask.activity;
        final Context applicationContext = conversationsActivity.getApplicationContext();
        i72 tooltipBuilder = new i72(applicationContext);
        tooltipBuilder.e = conversationsActivity.findViewById(R.id.iv_summarize);
        tooltipBuilder.d = applicationContext.getString(R.string.tooltip_summarize_conversation);
        tooltipBuilder.q = ContextCompat.getColor(conversationsActivity.getApplicationContext(), R.color.md_white);
        tooltipBuilder.g = 48;
        tooltipBuilder.b_3 = true;
        tooltipBuilder.r = ThemeUtils.getThemeColors().c;
        tooltipBuilder.p = ThemeUtils.getThemeColors().c;
        tooltipBuilder.k = true;
        tooltipBuilder.h = false;
        tooltips[0] = tooltipBuilder.a();
        BufferBase.setFont(tooltips[0], bv2.k);
        BufferBase.applyStyle(tooltips[0]);
        if (!conversationsActivity.isDestroyed()) {
            tooltips[0].show();
        }
    }
}
