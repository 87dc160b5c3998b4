/*
 * Marker interface that adds no members to BaseMarker.
 */
package ir.tapsell.plus;

public interface ExtendedCallback extends BaseMarker {
}
