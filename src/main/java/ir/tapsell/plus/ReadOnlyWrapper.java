/*
 * Adds nothing to LockedHolder; it only hands a GeneratedMessage2 to that constructor.
 */
package ir.tapsell.plus;

public final class ReadOnlyWrapper extends LockedHolder {
    public ReadOnlyWrapper(GeneratedMessage2 generatedMessage) {
        super(generatedMessage);
    }
}
