/*
 * Extends Callable without adding any methods.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public interface ResultCallable2 extends Callable {
}
