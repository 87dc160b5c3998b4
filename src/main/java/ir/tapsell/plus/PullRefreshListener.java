package ir.tapsell.plus;

import com.race604.flyrefresh.FlyRefreshLayout;

/** Pull-to-refresh listener of FlyRefreshLayout (the share-via-SMS screens). */
public interface PullRefreshListener {
    void onRefresh(FlyRefreshLayout layout);

    void onRefreshAnimationEnd(FlyRefreshLayout layout);
}
