package ir.tapsell.plus;

/** One unread message waiting in the SMS notification: sender, number, body and arrival time. */
public class MessageEntry {
    public String senderName;
    public String number;
    public String body;
    public long time;
}
