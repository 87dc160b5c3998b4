/*
 * Declares a marker interface with no methods, so implementing it adds no behaviour.
 */
package ir.tapsell.plus;

public interface EmptyMarker {}
