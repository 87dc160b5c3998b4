/*
 * Starts a repeated value change while a NumberPicker step button is held: scrolling stops and the
 * text input loses focus first, then repetition begins with a 0L argument, upward for
 * np__increment and downward otherwise.
 */
package ir.welratix.hodhod.pickers;

import android.view.View;

import ir.tapsell.plus.NumberPickerLogger;

public final class NumberPickerLongClickListener implements View.OnLongClickListener {
    public final NumberPicker picker;

    public NumberPickerLongClickListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public final boolean onLongClick(View v) {
        NumberPickerLogger logger = NumberPicker.LOGGER;
        NumberPicker picker = this.picker;

        picker.stopScrolling();
        picker.inputText.clearFocus();
        if (v.getId() == R.id_2.np__increment) {
            picker.startRepeatingChange(0L, true);
        } else {
            picker.startRepeatingChange(0L, false);
        }
        // Returning true consumes the long press, so Android does not also fire a click for it.
        return true;
    }
}
