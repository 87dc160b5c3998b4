package ir.tapsell.plus;

/** Plus-menu listener of the conversation screen for picking a contact (implemented by ay). */
public interface PickContactListener {
}
