package ir.welratix.hodhod.ui.fragments;

/**
 * Told which list (white or black) the user picked to add a number to.
 */
public interface ListActions {
    void onListTypeChanged(WhiteBlackListFragment.ListType listType);
}
