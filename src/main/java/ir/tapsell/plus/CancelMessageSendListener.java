package ir.tapsell.plus;

/** Listener asked to cancel a message that is still waiting to be sent. */
public interface CancelMessageSendListener {
    void a(long id);
}
