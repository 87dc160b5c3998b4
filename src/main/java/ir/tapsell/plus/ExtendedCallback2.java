/*
 * Interface that extends CallbackBase and adds no members of its own.
 */
package ir.tapsell.plus;

public interface ExtendedCallback2 extends CallbackBase {
}
