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
        TooltipBuilder tooltipBuilder = new TooltipBuilder(applicationContext);
        tooltipBuilder.anchor = conversationsActivity.findViewById(R.id.iv_summarize);
        tooltipBuilder.text = applicationContext.getString(R.string.tooltip_summarize_conversation);
        tooltipBuilder.textColor = ContextCompat.getColor(conversationsActivity.getApplicationContext(), R.color.md_white);
        tooltipBuilder.gravity = 48;
        tooltipBuilder.showArrow = true;
        tooltipBuilder.backgroundColor = ThemeUtils.getThemeColors().color;
        tooltipBuilder.borderColor = ThemeUtils.getThemeColors().color;
        tooltipBuilder.dismissOnTouch = true;
        tooltipBuilder.overlay = false;
        tooltips[0] = tooltipBuilder.build();
        BufferBase.setFont(tooltips[0], AppFonts.DEFAULT_FONT);
        BufferBase.applyStyle(tooltips[0]);
        if (!conversationsActivity.isDestroyed()) {
            tooltips[0].show();
        }
    }
}
