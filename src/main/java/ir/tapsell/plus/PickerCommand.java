package ir.tapsell.plus;

import ir.welratix.hodhod.pickers.NumberPicker;

/**
 * A command that a NumberPicker posts to itself. kind 0 steps the value while a button is held
 * (increment picks the direction) and posts itself again; kind 1 selects the completed part of a
 * typed value (selectionStart..selectionEnd).
 */
public final class PickerCommand implements Runnable {
    /** The pause between two steps while a button is held. */
    public static final long REPEAT_INTERVAL = 300L;

    public final NumberPicker picker;
    public final int kind;
    public boolean increment;
    public int selectionStart;
    public int selectionEnd;

    public PickerCommand(NumberPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            picker.changeValue(increment);
            picker.postDelayed(this, REPEAT_INTERVAL);
        } else {
            picker.inputText.setSelection(selectionStart, selectionEnd);
        }
    }
}
