/*
 * Two callbacks, onStart and onStop, that implementers receive as a pair.
 */
package ir.tapsell.plus;

public interface Lifecycle2 {
    void onStart();

    void onStop();
}
