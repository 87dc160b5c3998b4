package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ir.welratix.hodhod.databinding.DlgBubblePickerBinding;

/**
 * Picks the speech-bubble style of the conversation screen: the five rows are styles 0 to 4,
 * saved as "speech_bubble_index" (default 4); the current one is ticked.
 */
public final class BubblePickerDialog extends Dialog {
    public BubblePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgBubblePickerBinding binding = DlgBubblePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View[] rows = {binding.llBubble1, binding.llBubble2, binding.llBubble3, binding.llBubble4, binding.llBubble5};
        View[] ticks = {binding.ivBubbleSelected1, binding.ivBubbleSelected2, binding.ivBubbleSelected3,
                binding.ivBubbleSelected4, binding.ivBubbleSelected5};
        SharedPreferences prefs = gd6.j;
        int current = prefs != null ? prefs.getInt("speech_bubble_index", 4) : 4;
        for (int index = 0; index < rows.length; index++) {
            final int style = index;
            ticks[index].setVisibility(index == current ? View.VISIBLE : View.GONE);
            rows[index].setOnClickListener(v -> {
                gd6.m(style, "speech_bubble_index");
                dismiss();
            });
        }
    }
}
