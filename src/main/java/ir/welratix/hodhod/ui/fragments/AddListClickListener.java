/*
 * Handles the add button of a black or white list screen: asks the hosting activity for input,
 * passes the fragment's list type to the shared add-number handler, then refreshes the list and
 * its empty preview.
 */
package ir.welratix.hodhod.ui.fragments;

import android.view.View;

import ir.welratix.hodhod.ui.activities.BlackWhiteListActivity;
import ir.welratix.hodhod.ui.activities.ListTypeChangeListener;

public final class AddListClickListener implements View.OnClickListener {
/**
 * Add a New Number to List
 */

    public final WhiteBlackListFragment fragment;

    public AddListClickListener(WhiteBlackListFragment fragment) {
        this.fragment = fragment;
    }


@Override
   public void onClick(View v) {
        WhiteBlackListFragment fragment= this.fragment;
        ((BlackWhiteListActivity) fragment.getActivity()).InputData();
        // Any list type other than BLACK is sent on as WHITE.
        if (fragment.listType == WhiteBlackListFragment.ListType.BLACK) {
            ((ListTypeChangeListener) WhiteBlackListFragment.addnewSpam).onListTypeChanged(WhiteBlackListFragment.ListType.BLACK);
        } else {
            ((ListTypeChangeListener) WhiteBlackListFragment.addnewSpam).onListTypeChanged(WhiteBlackListFragment.ListType.WHITE);
        }
        fragment.rcAdapter.notifyDataSetChanged();
        fragment.setEmptyPreviewLayout();
    }
}
