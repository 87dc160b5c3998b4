package ir.tapsell.plus;

/** Obfuscated name of Preconditions2, kept for the bindings and screens that call it. */
public final class nd1 {
    public static void j(String message) {
        Preconditions2.throwNullPointerException(message);
    }

    public static void l(String message, Throwable error) {
        Preconditions2.logError(message, error);
    }
}
