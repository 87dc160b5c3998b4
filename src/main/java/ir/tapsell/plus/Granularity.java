/*
 * Three levels of granularity: none, line, or column.
 */
package ir.tapsell.plus;

public enum Granularity {
    NONE,
    LINE,
    COLUMN
}
