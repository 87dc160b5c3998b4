package ir.tapsell.plus;

/**
 * Supplies a value.
 */
public interface Supplier3 {

  /**
   * Gets a result.
   *
   * @return a result
   */
  Object get();
}
