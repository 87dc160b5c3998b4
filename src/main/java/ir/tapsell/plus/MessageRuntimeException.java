/*
 * Unchecked exception that carries only a message string.
 */
package ir.tapsell.plus;

public final class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String str) {
        super(str);
    }
}
