/*
 * CancellationException whose fillInStackTrace stores an empty stack trace, which keeps creating
 * and throwing it cheap.
 */
package ir.tapsell.plus;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {

  public LightweightCancellationException(String str) {
    super(str);
  }

  // Skips capturing a stack trace.
  @Override
  public Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
