package ir.welratix.hodhod.pickers;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import ir.tapsell.plus.IconScrollListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Picks a (Gregorian) date with day, month and year NumberPickers above a CalendarView of weeks;
 * both always show the same date, between 1 January 1900 and 31 December 2100. month is zero
 * based, as in java.util.Calendar.
 */
public class DatePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /** The spinners sit above the calendar. */
    public static final int layoutMode = VERTICAL;
    static final int MIN_YEAR = 1900;
    static final int MAX_YEAR = 2100;

    public OnDateChangedListener onDateChangedListener;
    private final Calendar currentDate = Calendar.getInstance();
    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final CalendarView calendarView;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(layoutMode);
        daySpinner = new NumberPicker(context);
        monthSpinner = new NumberPicker(context);
        yearSpinner = new NumberPicker(context);
        monthSpinner.setMinValue(0);
        monthSpinner.setMaxValue(11);
        monthSpinner.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        yearSpinner.setMinValue(MIN_YEAR);
        yearSpinner.setMaxValue(MAX_YEAR);
        yearSpinner.setWrapSelectorWheel(false);
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> {
            Calendar date = (Calendar) currentDate.clone();
            if (picker == daySpinner) {
                // Stepping past the end of the month goes into the next one, and back.
                int maxDay = date.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (oldValue == maxDay && newValue == 1) {
                    date.add(Calendar.DAY_OF_MONTH, 1);
                } else if (oldValue == 1 && newValue == maxDay) {
                    date.add(Calendar.DAY_OF_MONTH, -1);
                } else {
                    date.add(Calendar.DAY_OF_MONTH, newValue - oldValue);
                }
            } else if (picker == monthSpinner) {
                if (oldValue == 11 && newValue == 0) {
                    date.add(Calendar.MONTH, 1);
                } else if (oldValue == 0 && newValue == 11) {
                    date.add(Calendar.MONTH, -1);
                } else {
                    date.add(Calendar.MONTH, newValue - oldValue);
                }
            } else {
                date.add(Calendar.YEAR, newValue - oldValue);
            }
            setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            refreshViews();
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
            }
        };
        daySpinner.setOnValueChangedListener(onChange);
        monthSpinner.setOnValueChangedListener(onChange);
        yearSpinner.setOnValueChangedListener(onChange);
        LinearLayout spinners = new LinearLayout(context);
        spinners.setGravity(Gravity.CENTER);
        spinners.addView(daySpinner);
        spinners.addView(monthSpinner);
        spinners.addView(yearSpinner);
        addView(spinners);
        calendarView = new CalendarView(context);
        calendarView.dateChangeListener = new IconScrollListener(this, 0);
        addView(calendarView);
        setDate(getYear(), getMonth(), getDayOfMonth());
        refreshViews();
    }

    /** Sets the date, kept between the first and the last day that the picker offers. */
    public void setDate(int year, int month, int dayOfMonth) {
        currentDate.set(year, month, dayOfMonth);
        if (currentDate.get(Calendar.YEAR) < MIN_YEAR) {
            currentDate.set(MIN_YEAR, Calendar.JANUARY, 1);
        } else if (currentDate.get(Calendar.YEAR) > MAX_YEAR) {
            currentDate.set(MAX_YEAR, Calendar.DECEMBER, 31);
        }
    }

    /** Shows the date on the spinners and selects it on the calendar. */
    public void refreshViews() {
        daySpinner.setMinValue(1);
        daySpinner.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        daySpinner.setValue(getDayOfMonth());
        monthSpinner.setValue(getMonth());
        yearSpinner.setValue(getYear());
        calendarView.setDate(currentDate);
    }

    public int getYear() {
        return currentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return currentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return currentDate.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        daySpinner.setEnabled(enabled);
        monthSpinner.setEnabled(enabled);
        yearSpinner.setEnabled(enabled);
        calendarView.setEnabled(enabled);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), getYear(), getMonth(), getDayOfMonth());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setDate(saved.year, saved.month, saved.day);
        refreshViews();
    }

    /** The date kept across a recreation. */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new DatePickerSavedStateCreator();

        final int year;
        final int month;
        final int day;

        SavedState(Parcelable superState, int year, int month, int day) {
            super(superState);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public SavedState(Parcel in) {
            super(in);
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }
    }
}
