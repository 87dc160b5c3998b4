/*
 * Runnable whose work is chosen by kind when it runs; only kind 0 acts, and every other kind
 * returns without doing anything.
 */
package ir.tapsell.plus;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;

/**
 * Runnable picked by kind; 0 selects the sticker tab at value in the emoji panel (target). The
 * library kinds that R8 merged in here are kept in TaskRunnableLibrary.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public TaskRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            int position = this.value;
            com.vanniktech.emoji.f tabs = (com.vanniktech.emoji.f) this.target;
            // Nothing happens while the target's list is empty.
            if (tabs.d.size() > 0) {
                int selected = tabs.i;
                ArrayList buttons = tabs.d;
                // For a new position, the element at position gets focus and color filter a, the
                // element at the stored index gets filter b, and then position is stored. For
                // example, with stored index 1 and position 3, element 3 gets a, element 1 gets b,
                // and the index becomes 3. For the same position, only the focus and filter a are
                // applied again.
                if (position != selected) {
                    ((ImageButton) buttons.get(position)).getParent().requestChildFocus((View) tabs.d.get(position), (View) tabs.d.get(position));
                    ((ImageButton) tabs.d.get(position)).setColorFilter(tabs.a, PorterDuff.Mode.SRC_IN);
                    ((ImageButton) tabs.d.get(tabs.i)).setColorFilter(tabs.b, PorterDuff.Mode.SRC_IN);
                    // Stored only after recoloring, so the old index still points at the element
                    // that had been selected.
                    tabs.i = position;
                    return;
                }
                ((ImageButton) buttons.get(position)).getParent().requestChildFocus((View) tabs.d.get(position), (View) tabs.d.get(position));
                ((ImageButton) tabs.d.get(position)).setColorFilter(tabs.a, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
