package ir.tapsell.plus;

/** Throw outlines: an invalid argument, an invalid state, a change to a read-only list. */
public final class ExceptionThrower {
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void q(String message) {
        throw new IllegalStateException(message);
    }

    public static void b() {
        throw new UnsupportedOperationException();
    }
}
