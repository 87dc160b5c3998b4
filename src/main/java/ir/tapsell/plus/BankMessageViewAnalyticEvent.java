package ir.tapsell.plus;

/** Bank-message view analytics event: a = how long it was open, b = bank name, c = bank number. */
public final class BankMessageViewAnalyticEvent {
    public String a;
    public String b;
    public String c;
}
