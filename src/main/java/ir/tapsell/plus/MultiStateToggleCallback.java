package ir.tapsell.plus;

/** Selection callback of MultiStateToggle; the toggle hands the selection to its x10 itself. */
public interface MultiStateToggleCallback {
}
