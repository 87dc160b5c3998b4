/*
 * When the observed data changes, the new selected day is passed to the date picker, which then
 * redraws itself and announces the change to accessibility services.
 */
package ir.tapsell.plus;

import android.database.DataSetObserver;

import ir.welratix.hodhod.pickers.CalendarView;
import ir.welratix.hodhod.pickers.DatePicker;

import java.util.Calendar;

/**
 * Data-set observer of a DatePicker's CalendarView (type 0): a new selected day is handed to the
 * DatePicker behind the calendar's date-change listener. The library widgets' types that R8 merged
 * in here stand in DataSetObserverAdapterLibrary.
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
        // Only type 0 has a handler; any other type ignores the change.
        switch (this.type) {
            case 0:
                CalendarView calendarView = (CalendarView) obj;
                CalendarListener listener = calendarView.dateChangeListener;
                // With no listener attached the change is dropped and the picker keeps its old
                // date.
                if (listener != null) {
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH is
                    // zero-based, so March is passed as 2.
                    Calendar calendar = calendarView.dayAdapter.selectedDay;
                    int year = calendar.get(1);
                    int month = calendar.get(2);
                    int day = calendar.get(5);
                    // The listener must be an IconScrollListener whose target is a DatePicker; any
                    // other listener type throws ClassCastException.
                    DatePicker datePicker = (DatePicker) ((IconScrollListener) listener).target;
                    int mode = DatePicker.layoutMode;
                    datePicker.setDate(year, month, day);
                    datePicker.refreshViews();
                    // Event type 4 is AccessibilityEvent.TYPE_VIEW_SELECTED.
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
        }
    }
}
