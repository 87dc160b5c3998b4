/*
 * Plain mutable holder for a count and a label, with no behaviour.
 */
package ir.tapsell.plus;

public final class ValueHolder {
  public int count;
  public String label;
}
