/*
 * Checked exception that only carries another exception as its cause; super(exc) also takes its
 * message from that cause's toString.
 */
package ir.tapsell.plus;

public final class WrappedException extends Exception {
    public WrappedException(Exception exc) {
        super(exc);
    }
}
