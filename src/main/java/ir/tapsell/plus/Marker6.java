/*
 * Marker interface that adds nothing beyond MarkerBase.
 */
package ir.tapsell.plus;

public interface Marker6 extends MarkerBase {
}
