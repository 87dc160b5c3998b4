/*
 * Keeps a TabLayout in step with its ViewPager's adapter. When the adapter changes, it passes the
 * new adapter and autoRefresh to tabLayout.j, but only if the pager is the one in tabLayout.k0.
 */
package ir.tapsell.plus;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabAdapterListener implements ViewPager.OnAdapterChangeListener {
    public boolean autoRefresh;
    public final TabLayout tabLayout;

    public TabAdapterListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onAdapterChanged(
            ViewPager viewPager,
            PagerAdapter oldAdapter,
            PagerAdapter newAdapter) {
        if (tabLayout.k0 == viewPager) {
            tabLayout.j(newAdapter, autoRefresh);
        }
    }
}
