package ir.tapsell.plus;

/** Throw outline of data binding for a view whose layout tag is unknown. */
public final class InvalidTagThrower {
    public static void c(Object tag, String message) {
        throw new IllegalArgumentException(message + tag);
    }
}
