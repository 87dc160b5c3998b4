/*
 * Passes multi-select counts from a MessageSelectionCountListener source to ConversationsActivity
 * and rewrites the counter label each time.
 */
package ir.welratix.hodhod.ui.activities;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.MessageSelectionCountListener;

/**
 * Listener for selection counter updates in multi-select mode.
 */
public final class SelectionCounterListener implements MessageSelectionCountListener {
    public final ConversationsActivity activity;

    public SelectionCounterListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    /**
     * The count is formatted into title_x_items_selected, so each call replaces the whole label
     * instead of appending to it.
     */
    public void a(int count) {
        activity.tvMultiSelectItemSelectedCounter.setText(
                activity.getString(R.string.title_x_items_selected, count));
    }
}
