package ir.tapsell.plus;

/** Turns a NumberPicker value into the text that the picker shows. */
public interface PickerFormatter {
    String format(int value);
}
