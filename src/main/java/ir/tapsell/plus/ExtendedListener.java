/*
 * Declares no members of its own; it only extends BaseListener under another type.
 */
package ir.tapsell.plus;

public interface ExtendedListener extends BaseListener {

}
