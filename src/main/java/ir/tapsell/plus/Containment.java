/*
 * Two-constant enum, CONTAINED and UNCONTAINED, with no fields or methods.
 */
package ir.tapsell.plus;

public enum Containment {
  CONTAINED,
  UNCONTAINED
}
