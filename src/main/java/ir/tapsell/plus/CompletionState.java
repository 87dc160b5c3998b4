/*
 * Immutable pair of a presence flag and an optional throwable, with two shared instances for the
 * cases without a throwable.
 */
package ir.tapsell.plus;

public final class CompletionState {
    public static CompletionState ABSENT;
    public static CompletionState PRESENT;
    /**
     * True for the PRESENT case; the throwable may be null either way.
     */
    public final boolean isPresent;
    public final Throwable throwable;

    // shared instances are only kept when the flag is off
    static {
        // With the flag on, readers of ABSENT or PRESENT get null and must build a new instance
        // themselves.
        if(FutureSupport.generateCauses) {
            CompletionState.ABSENT = null;
            CompletionState.PRESENT = null;
        }
        else {
            CompletionState.ABSENT = new CompletionState(false, null);
            CompletionState.PRESENT = new CompletionState(true, null);
        }
    }

    public CompletionState(boolean isPresent, Throwable throwable) {
        super();
        this.isPresent = isPresent;
        this.throwable = throwable;
    }
}
