package ir.tapsell.plus;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.welratix.hodhod.ui.fragments.ListActions;
import ir.welratix.hodhod.ui.fragments.WhiteBlackListFragment;

/**
 * Pages of the black and white list screen: page 0 the black list, page 1 the white list. The
 * pages are made once, so getItemAt reaches the same fragments the pager shows.
 */
public final class BlackWhiteListPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] pages;

    public BlackWhiteListPagerAdapter(Context context, FragmentManager fragmentManager, ListActions actions) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = new Fragment[]{
                WhiteBlackListFragment.newInstance(WhiteBlackListFragment.ListType.BLACK, actions),
                WhiteBlackListFragment.newInstance(WhiteBlackListFragment.ListType.WHITE, actions)
        };
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    public Fragment getItemAt(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
