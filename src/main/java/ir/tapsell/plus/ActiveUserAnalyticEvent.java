package ir.tapsell.plus;

/** Active-user analytics event, sent by r64.j: a = what the user did, e.g. "send_message". */
public final class ActiveUserAnalyticEvent {
    public String a;
}
