/*
 * One hook for a released iu6 period and one for an lw6 event.
 */
package ir.tapsell.plus;

public interface SourceCallback {
    void onPeriodReleased(iu6 period);
    void onEventReceived(lw6 event);
}
