/*
 * Receives error reports and messages, each paired with a throwable.
 */
package ir.tapsell.plus;

public interface LogListener {
    void logError(String message, Throwable throwable);

    void logMessage(Throwable throwable, String message, float value);
}
