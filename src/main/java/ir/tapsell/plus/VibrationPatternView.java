package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgVibrateOptionsBinding;

/**
 * Picks the vibration pattern of notifications: each row saves its pattern ("wait-vibrate-..." in
 * ms) as "notif_vibration_pattern" and its name as "notif_vibration_pattern_name", ticks itself
 * and plays the pattern once. The long-once row is handled by VibrationPatternClickListener.
 * context is the settings screen.
 */
public final class VibrationPatternView extends Dialog {
    public Context context;
    public View firstPatternMark;
    public View secondPatternMark;
    public View thirdPatternMark;
    public View longOnceMark;
    public View fifthPatternMark;
    public View sixthPatternMark;

    public VibrationPatternView(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgVibrateOptionsBinding binding = DlgVibrateOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firstPatternMark = binding.ivVibrateAndroidDefault;
        secondPatternMark = binding.ivVibrateNormalOnce;
        thirdPatternMark = binding.ivVibrateNormalMultiple;
        longOnceMark = binding.ivVibrateLongOnce;
        fifthPatternMark = binding.ivVibrateTinyTwo;
        sixthPatternMark = binding.ivVibrateTinyMultiple;
        String current = gd6.h("notif_vibration_pattern_name", context.getString(R.string.vibrate_android_default));
        View[] marks = {firstPatternMark, secondPatternMark, thirdPatternMark, longOnceMark, fifthPatternMark, sixthPatternMark};
        int[] names = {R.string.vibrate_android_default, R.string.vibrate_normal_once, R.string.vibrate_normal_multiple,
                R.string.vibrate_long_once, R.string.vibrate_tiny_two, R.string.vibrate_tiny_multiple};
        for (int index = 0; index < marks.length; index++) {
            marks[index].setVisibility(current.equals(context.getString(names[index])) ? View.VISIBLE : View.GONE);
        }
        binding.rlVibrateAndroidDefault.setOnClickListener(v -> choose("0-300-200-300-200", names[0], firstPatternMark));
        binding.rlVibrateNormalOnce.setOnClickListener(v -> choose("0-500", names[1], secondPatternMark));
        binding.rlVibrateNormalMultiple.setOnClickListener(v -> choose("0-500-300-500-300-500", names[2], thirdPatternMark));
        binding.rlVibrateLongOnce.setOnClickListener(new VibrationPatternClickListener(this));
        binding.rlVibrateTinyTwo.setOnClickListener(v -> choose("0-100-100-100", names[4], fifthPatternMark));
        binding.rlVibrateTinyMultiple.setOnClickListener(v -> choose("0-100-100-100-100-100-100-100", names[5], sixthPatternMark));
    }

    private void choose(String pattern, int nameRes, View mark) {
        gd6.o("notif_vibration_pattern", pattern);
        gd6.o("notif_vibration_pattern_name", context.getString(nameRes));
        for (View each : new View[]{firstPatternMark, secondPatternMark, thirdPatternMark, longOnceMark, fifthPatternMark, sixthPatternMark}) {
            each.setVisibility(each == mark ? View.VISIBLE : View.GONE);
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(AppUtils.parseVibrationPattern(pattern), -1);
    }
}
