/*
 * Declares no methods, so implementing it adds only a type.
 */
package ir.tapsell.plus;

public interface Marker3 {
}
