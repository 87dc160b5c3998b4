/*
 * Checked exception with no message; the int constructor ignores its code.
 */
package ir.tapsell.plus;

public final class ThemeException extends Exception {
    public ThemeException() {
    }

    public ThemeException(int code) {
    }
}
