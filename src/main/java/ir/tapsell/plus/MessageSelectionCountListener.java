package ir.tapsell.plus;

/** Listener told the number of selected messages in the conversation's multi-select mode. */
public interface MessageSelectionCountListener {
    void a(int count);
}
