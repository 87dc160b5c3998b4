/*
 * Handles taps on a NumberPicker's step buttons: it halts any running scroll, clears focus from
 * the text input, then steps the value up for the view with id np__increment and down for any
 * other view.
 */
package ir.welratix.hodhod.pickers;

import android.view.View;

import ir.tapsell.plus.NumberPickerLogger;

public final class NumberPickerClickListener implements View.OnClickListener {
    public final NumberPicker picker;

    public NumberPickerClickListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        NumberPickerLogger logger = NumberPicker.LOGGER;
        NumberPicker picker = this.picker;

        picker.stopScrolling();
        picker.inputText.clearFocus();
        if (v.getId() == R.id_2.np__increment) {
            picker.changeValue(true);
        } else {
            picker.changeValue(false);
        }
    }
}
