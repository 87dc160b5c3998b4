package ir.tapsell.plus;

import android.widget.ScrollView;

import ir.welratix.hodhod.ui.adapters.FolderThreadsAdapter;
import ir.welratix.hodhod.ui.fragments.PopupFragment;

/**
 * A step posted to run later: 18 closes the folder thread list's open swipe rows, any other kind
 * scrolls the popup's text (PopupFragment). The other steps that R8 merged in here stand in
 * DelayedActionLibrary.
 */
public final class DelayedAction implements java.lang.Runnable {

    public final int kind;
    public final java.lang.Object target;

    public DelayedAction(java.lang.Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                FolderThreadsAdapter.closeAllSwipeLayouts((FolderThreadsAdapter) target);
                break;
            default:
                PopupFragment.updateScroll((ScrollView) target);
                break;
        }
    }
}
