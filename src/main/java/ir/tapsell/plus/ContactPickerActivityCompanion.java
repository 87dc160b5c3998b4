package ir.tapsell.plus;

/** Companion object of ContactPickerActivity. */
public final class ContactPickerActivityCompanion {
}
