package ir.tapsell.plus;

/** EventBus event: the contact picker's selection changed (posted by ContactPickerAdapter). */
public final class ContactSelectionChangedEvent {
}
