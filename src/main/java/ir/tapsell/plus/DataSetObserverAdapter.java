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

import ir.welratix.hodhod.pickers.CalendarView;
import ir.welratix.hodhod.pickers.DatePicker;

import it.moondroid.coverflow.components.ui.containers.EndlessLoopAdapterContainer;
import it.moondroid.coverflow.components.ui.containers.HorizontalList;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One observer for several widgets; type fixes target's class. 0 CalendarView, 1
 * EndlessLoopAdapterContainer, 2 ObservingAdapter, 3 HorizontalList, 4 InkPageIndicator, 5
 * PagerIndicator, 6 TabLayout, and any other value ViewPagerEx. A mismatched target fails the
 * cast.
 */
public final class DataSetObserverAdapter extends DataSetObserver {
    public final int type;
    public final Object target;

    public DataSetObserverAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                CalendarView calendarView = (CalendarView) obj;
                CalendarListener listener = calendarView.dateChangeListener;
                if (listener != null) {
                    Calendar calendar = calendarView.dayAdapter.selectedDay;
                    // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH.
                    int year = calendar.get(1);
                    int month = calendar.get(2);
                    int day = calendar.get(5);
                    DatePicker datePicker = (DatePicker) ((IconScrollListener) listener).target;
                    int mode = DatePicker.layoutMode;
                    datePicker.setDate(year, month, day);
                    datePicker.refreshViews();
                    // 4 is AccessibilityEvent.TYPE_VIEW_SELECTED.
                    datePicker.sendAccessibilityEvent(4);
                    if (datePicker.onDateChangedListener != null) {
                        datePicker.getYear();
                        datePicker.getMonth();
                        datePicker.getDayOfMonth();
                        return;
                    }
                    return;
                }
                return;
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
