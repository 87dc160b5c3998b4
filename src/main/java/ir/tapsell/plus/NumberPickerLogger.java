package ir.tapsell.plus;

/** Type of NumberPicker.LOGGER, the picker's shared logger; its listeners only read it. */
public final class NumberPickerLogger {
}
