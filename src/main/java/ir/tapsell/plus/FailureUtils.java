package ir.tapsell.plus;

/** Fails where the emoji panel meets a sticker set: this build has no sticker sets to show. */
public final class FailureUtils {
    public static void raise() {
        throw new UnsupportedOperationException("Sticker sets are not supported");
    }
}
