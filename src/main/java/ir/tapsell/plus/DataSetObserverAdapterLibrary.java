package ir.tapsell.plus;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;
import com.heinrichreimersoftware.materialintro.view.InkPageIndicator;

import it.moondroid.coverflow.components.ui.containers.EndlessLoopAdapterContainer;
import it.moondroid.coverflow.components.ui.containers.HorizontalList;

import java.util.ArrayList;

/**
 * The library widgets' data-set observers that R8 merged into DataSetObserverAdapter (1
 * EndlessLoopAdapterContainer, 2 ObservingAdapter, 3 HorizontalList, 4 InkPageIndicator, 5
 * PagerIndicator, 6 TabLayout, any other value ViewPagerEx), moved here unchanged under their own
 * name so that DataSetObserverAdapter, the date picker's observer (0), builds. Their fields are
 * the libraries' internals and no app class builds these types, so this file stays out of the build.
 */
public final class DataSetObserverAdapterLibrary extends DataSetObserver {
    public final int type;
    public final Object target;

    public DataSetObserverAdapterLibrary(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        Object obj = this.target;
        switch (this.type) {
            case 1:
                EndlessLoopAdapterContainer endlessLoopAdapterContainer = (EndlessLoopAdapterContainer) obj;
                // The flag is written under this observer's lock, not the container's.
                synchronized (this) {
                    endlessLoopAdapterContainer.m = true;
                }
                endlessLoopAdapterContainer.invalidate();
                return;
            case 2:
                ((ObservingAdapter) obj).notifyDataSetChanged();
                return;
            case 3:
                HorizontalList horizontalList = (HorizontalList) obj;
                int listFlag = HorizontalList.r;
                horizontalList.f();
                horizontalList.invalidate();
                return;
            case 4:
                InkPageIndicator inkPageIndicator = (InkPageIndicator) obj;
                inkPageIndicator.setPageCount(inkPageIndicator.viewPager.getAdapter().getCount());
                inkPageIndicator.invalidate();
                return;
            case 5:
                PagerIndicator pagerIndicator = (PagerIndicator) obj;
                ArrayList arrayList = pagerIndicator.v;
                PagerAdapter adapter = pagerIndicator.b_3.getAdapter();
                // InfinitePagerAdapter reports its real page count rather than the looped count.
                int realCount = adapter instanceof InfinitePagerAdapter ? ((InfinitePagerAdapter) adapter).getRealCount() : adapter.getCount();
                int indicatorCount = pagerIndicator.i;
                // Add or remove indicator dots until they match the page count
                if (realCount > indicatorCount) {
                    // pagerIndicator.i stays unchanged until after the loop, so 3 dots and 5 pages
                    // adds exactly 2 dots.
                    for (int added = 0; added < realCount - pagerIndicator.i; added++) {
                        ImageView imageView = new ImageView(pagerIndicator.a_3);
                        imageView.setImageDrawable(pagerIndicator.h);
                        imageView.setPadding((int) pagerIndicator.r, (int) pagerIndicator.t, (int) pagerIndicator.s, (int) pagerIndicator.u);
                        pagerIndicator.addView(imageView);
                        arrayList.add(imageView);
                    }
                } else if (realCount < indicatorCount) {
                    for (int removed = 0; removed < pagerIndicator.i - realCount; removed++) {
                        // Removal always takes the first dot, keeping the view and the list in
                        // step.
                        pagerIndicator.removeView((View) arrayList.get(0));
                        arrayList.remove(0);
                    }
                }
                pagerIndicator.i = realCount;
                ViewPagerEx viewPagerEx = pagerIndicator.b_3;
                // Jumps ahead by 20 × the page count, which keeps the same page modulo the count.
                // With 4 pages it moves 80 items ahead.
                viewPagerEx.setCurrentItem(viewPagerEx.getCurrentItem() + (realCount * 20));
                return;
            case 6:
                ((TabLayout) obj).h();
                return;
            default:
                ((ViewPagerEx) obj).f();
                return;
        }
    }

    @Override
    public void onInvalidated() {
        // Types 0, 4, and any type outside 1–3 and 5–7, only call the base method. Here only type
        // 7 reaches ViewPagerEx.
        switch (this.type) {
            case 1:
                ((EndlessLoopAdapterContainer) this.target).a = null;
                return;
            case 2:
                ((ObservingAdapter) this.target).notifyDataSetChanged();
                return;
            case 3:
                HorizontalList horizontalList = (HorizontalList) this.target;
                horizontalList.removeAllViews();
                horizontalList.invalidate();
                return;
            case 7:
                ((ViewPagerEx) this.target).f();
                return;
            case 5:
                super.onInvalidated();
                ((PagerIndicator) this.target).c();
                return;
            case 6:
                ((TabLayout) this.target).h();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
