/*
 * Filters typed input for the picker in one of two modes, chosen on each edit by whether the
 * picker has displayedValues. In numeric mode, characters are limited to the picker's accepted set
 * and any edit that would push the value above maxValue is refused. In text mode, typing
 * autocompletes to the first matching displayed value and posts a selection of the completed tail.
 */
package ir.tapsell.plus;

import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;

import ir.welratix.hodhod.pickers.NumberPicker;

/**
 * Filter for editing the content of the edit text of NumberPicker.
 */
public final class NumberPickerKeyListener extends NumberKeyListener {
    /**
     * Read on each edit for displayedValues, maxValue, parseValue and the reusable selection
     * command.
     */
    public final NumberPicker picker;

    /**
     * Constructor.
     *
     * @param picker The picker on which is performed the filtering.
     */
    public NumberPickerKeyListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        if (picker.displayedValues == null) {
            CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
            // super.filter returns null when it keeps the source unchanged, so the original slice
            // is used to build the candidate text.
            if (filtered == null) {
                filtered = source.subSequence(start, end);
            }

            String result = "" + dest.subSequence(0, dstart) + filtered
                    + dest.subSequence(dend, dest.length());

            // An empty result, as when the text is cleared, is allowed through without parsing.
            if ("".equals(result)) {
                return result;
            }
            int val = picker.parseValue(result);
            /*
             * Ensure the user can't type in a value greater than the max
             * allowed.
             */
            if (val <= picker.maxValue) {
                // Only the upper bound is enforced; with maxValue 59 and text "6", typing "0"
                // gives "60", which is above 59, so "" is returned and the keystroke is dropped.
                return filtered;
            }
            return "";
        } else {
            CharSequence filtered = String.valueOf(source.subSequence(start, end));
            // Empty input, as in a deletion, returns "", so the deletion goes through unchanged.
            if (TextUtils.isEmpty(filtered)) {
                return "";
            }
            String result = "" + dest.subSequence(0, dstart) + filtered
                    + dest.subSequence(dend, dest.length());
            String str = String.valueOf(result).toLowerCase();
            // Comparison ignores case, and the first match in array order wins; the displayed
            // value's own case is what gets inserted.
            for (String val : picker.displayedValues) {
                String valLowerCase = val.toLowerCase();
                if (valLowerCase.startsWith(str)) {
                    // select the completed part of the matching value
                    PickerCommand command = picker.selectionCommand;
                    if (command == null) {
                        // A single PickerCommand is created once and reused; removing its pending
                        // run keeps only the latest selection queued.
                        picker.selectionCommand = new PickerCommand(picker, 1);
                    } else {
                        picker.removeCallbacks(command);
                    }
                    PickerCommand selection = picker.selectionCommand;
                    selection.selectionStart = result.length();
                    selection.selectionEnd = val.length();
                    picker.post(selection);
                    // With values {"Jan","Feb"}, typing "f" into empty text returns "Feb" and
                    // selects 1..3 ("eb"); dstart never exceeds val's length, because val starts
                    // with result.
                    return val.subSequence(dstart, val.length());
                }
            }
            return "";
        }
    }

    @Override
    public char[] getAcceptedChars() {
        // super.filter uses this set in numeric mode to drop any other character.
        return NumberPicker.ACCEPTED_CHARS;
    }

    @Override
    public int getInputType() {
        // Reports text input, so the keyboard allows letters for matching displayed values.
        return InputType.TYPE_CLASS_TEXT;
    }
}
