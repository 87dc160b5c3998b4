/*
 * Empty final class with no fields, constructors or methods declared.
 */
package ir.tapsell.plus;

public final class ResourceHolder {
}
