/*
 * Handles a click on a MaterialCalendar navigation control by moving the calendar one position
 * past the visible range. The direction given at construction picks the step. onClick reads the
 * layout manager's visible positions, sets the adapter's f field, and passes a(...) for the
 * neighbouring position to setCurrentMonth.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarMonthClickListener
implements View.OnClickListener {
    public final int direction;
    public final MaterialCalendar calendar;
    public final com.google.android.material.datepicker.j monthAdapter;

    public CalendarMonthClickListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.j adapter, int n) {
        this.direction = n;
        this.calendar = materialCalendar;
        this.monthAdapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0: {
                // Direction 0 steps forward from the first visible item. For example, first
                // visible position 5 gives a(6).
                int n = this.calendar.getLayoutManager().findFirstVisibleItemPosition();
                this.monthAdapter.f = 2;
                this.calendar.setCurrentMonth(this.monthAdapter.a(n + 1));
                return;
            }
            // Any direction other than 0 steps back from the last visible item, so position 5
            // gives a(4). This branch sets f to 1 instead of 2.
            default: {
                int n = this.calendar.getLayoutManager().findLastVisibleItemPosition();
                this.monthAdapter.f = 1;
                this.calendar.setCurrentMonth(this.monthAdapter.a(n - 1));
                return;
            }
        }
    }
}
