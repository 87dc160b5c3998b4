package ir.tapsell.plus;

/**
 * Verdict of SpamFilter. flagged true means spam (or, inside a stage, "undecided"); reason names
 * the deciding stage, category a sub-category such as a bank name, detail the sender.
 */
public class SpamCheckResult {
    public boolean flagged;
    public Object reason;
    public Object category;
    public Object detail;
}
