package ir.tapsell.plus;

/** Exception whose message includes the related {@link AudioFormat}. */
public final class DescribedException extends Exception {
  /**
   * Creates an instance.
   *
   * @param message A description of the error condition.
   * @param audioFormat The format involved in the error.
   */
  public DescribedException(String message, AudioFormat audioFormat) {
    // The message is the given text, then a space, then the format's string form.
    super(message + " " + audioFormat);
  }
}
