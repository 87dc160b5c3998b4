package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ir.welratix.hodhod.databinding.DlgDelayTimeSelectionBinding;

/**
 * Picks how long a message waits before it is sent, 1 to 5 seconds, saved in ms as
 * "key_delay_send_time" (default 3000); the current choice is ticked.
 */
public final class DelaySendTimeDialog extends Dialog {
    public DelaySendTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgDelayTimeSelectionBinding binding = DlgDelayTimeSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View[] rows = {binding.rl1Sec, binding.rl2Sec, binding.rl3Sec, binding.rl4Sec, binding.rl5Sec};
        View[] ticks = {binding.iv1Sec, binding.iv2Sec, binding.iv3Sec, binding.iv4Sec, binding.iv5Sec};
        SharedPreferences prefs = gd6.j;
        int current = prefs != null ? prefs.getInt("key_delay_send_time", 3000) : 3000;
        for (int index = 0; index < rows.length; index++) {
            final int delay = (index + 1) * 1000;
            ticks[index].setVisibility(delay == current ? View.VISIBLE : View.GONE);
            rows[index].setOnClickListener(v -> {
                gd6.m(delay, "key_delay_send_time");
                dismiss();
            });
        }
    }
}
