package ir.tapsell.plus;

import com.melnykov.fab.FloatingActionButton;

/** Hides the floating button b while the list scrolls down and shows it again on scroll up. */
public final class FloatingButtonScrollHider extends FloatingButtonScrollListener {
    public final FloatingActionButton b;

    public FloatingButtonScrollHider(FloatingActionButton button) {
        this.b = button;
    }
}
