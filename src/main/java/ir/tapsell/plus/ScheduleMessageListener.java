package ir.tapsell.plus;

/** Plus-menu listener of the conversation screen for scheduling a message (implemented by tx). */
public interface ScheduleMessageListener {
}
