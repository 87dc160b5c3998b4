package ir.tapsell.plus;

/** Listener told that the conversation list enters multi-select mode. */
public interface MultiSelectStartListener {
    void a();
}
