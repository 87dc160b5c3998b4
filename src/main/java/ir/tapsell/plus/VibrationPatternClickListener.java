/*
 * Click handler for one vibration choice. It stores the pattern and its display name through
 * gd6.o, then shows only the long-once mark among the six option marks. Last, it plays the pattern
 * read back under the same key once.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

public final class VibrationPatternClickListener implements View.OnClickListener {
    public final VibrationPatternView viewHolder;

    public VibrationPatternClickListener(VibrationPatternView viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // This key must match the one read at the end; the name saved next is a localized string,
        // not the pattern.
        gd6.o("notif_vibration_pattern", "0-1000");
        VibrationPatternView holder = this.viewHolder;
        Context context = holder.context;
        gd6.o("notif_vibration_pattern_name", context.getString(ir.welratix.hodhod.R.string.vibrate_long_once));
        // 8 is View.GONE and 0 is View.VISIBLE, so exactly one mark stays shown.
        holder.firstPatternMark.setVisibility(8);
        holder.secondPatternMark.setVisibility(8);
        holder.thirdPatternMark.setVisibility(8);
        holder.longOnceMark.setVisibility(0);
        holder.fifthPatternMark.setVisibility(8);
        holder.sixthPatternMark.setVisibility(8);
        // "vibrator" is the value of Context.VIBRATOR_SERVICE.
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        // A repeat index of -1 plays the pattern once without looping.
        vibrator.vibrate(AppUtils.parseVibrationPattern(gd6.h("notif_vibration_pattern", "0-1000")), -1);
    }
}
