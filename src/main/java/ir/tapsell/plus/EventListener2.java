/*
 * Marker interface that adds nothing to EventMarker.
 */
package ir.tapsell.plus;

public interface EventListener2 extends EventMarker {
}
