package ir.tapsell.plus;

import com.melnykov.fab.FloatingActionButton;

/** Hides the floating button b while the list scrolls down and shows it again on scroll up. */
public final class bk0 extends FloatingButtonScrollListener {
    public final FloatingActionButton b;

    public bk0(FloatingActionButton button) {
        this.b = button;
    }
}
