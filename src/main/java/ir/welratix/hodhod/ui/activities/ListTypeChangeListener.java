/*
 * Each call overwrites activity.listType and replaces the submit listener, so the type chosen last
 * decides which list a submit adds to.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.View;

import ir.welratix.hodhod.ui.fragments.ListActions;
import ir.welratix.hodhod.ui.fragments.WhiteBlackListFragment;

/**
 * Shows the add-number bar in {@link BlackWhiteListActivity} for the chosen list
 * type (white/black) and wires its submit button.
 */
public final class ListTypeChangeListener implements ListActions {
    public final BlackWhiteListActivity activity;

    public ListTypeChangeListener(BlackWhiteListActivity o) {
        activity = o;
    }

    @Override
    public final void onListTypeChanged(WhiteBlackListFragment.ListType listType) {
        activity.listType = listType;
        activity.Toolbar_AddNumber.setVisibility(View.VISIBLE);
        activity.viewPagerTab.setVisibility(View.GONE);
        // Paging stays locked until a submit with non-empty input re-enables it in the add
        // listener.
        BlackWhiteListActivity.getPager(activity).setPagingEnabled(false);
        if (listType == WhiteBlackListFragment.ListType.BLACK) {
            activity.Rl_Submit.setOnClickListener(new BlackListAddClickListener(this));
        } else {
            activity.Rl_Submit.setOnClickListener(new WhiteListAddClickListener(this));
        }
    }
}
