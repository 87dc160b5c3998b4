/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package ir.tapsell.plus;

public interface PlaceholderMarker {
}
