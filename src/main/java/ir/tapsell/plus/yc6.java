package ir.tapsell.plus;

/**
 * Merged no-op callback picked by id: 20 is the conversation screen's "emoji popup shown"
 * listener (ab0), 22 a placeholder module handed to the app component (n20). Neither needs work.
 */
public final class yc6 {
    public final int a;

    public yc6(int id) {
        this.a = id;
    }
}
