package ir.tapsell.plus;

/** Throw outlines: an invalid argument, and a failed view lookup of data binding. */
public final class BindingExceptionThrower {
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void o(String message) {
        throw new RuntimeException(message);
    }
}
