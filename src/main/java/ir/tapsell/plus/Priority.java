/*
 * Three levels whose ordinals run DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package ir.tapsell.plus;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
