package ir.tapsell.plus;

/** "Emoji popup dismissed" listener of the conversation screen (ab0); the dismiss needs no work. */
public final class cy {
}
