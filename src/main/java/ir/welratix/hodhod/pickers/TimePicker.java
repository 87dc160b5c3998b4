package ir.welratix.hodhod.pickers;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import ir.tapsell.plus.ClickActionHandler;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a time of day with an hour and a minute NumberPicker, plus an AM/PM button when the
 * system shows a 12-hour clock. Stepping the minutes past an hour moves the hour along, and the
 * hour past 11/12 flips AM and PM.
 */
public class TimePicker extends LinearLayout {
    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }

    /** True while the time is before noon (AM); the AM/PM button flips it. */
    public boolean toggled;
    private final boolean is24HourView;
    private final NumberPicker hourSpinner;
    private final NumberPicker minuteSpinner;
    private final Button amPmButton;
    private final String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
    private OnTimeChangedListener onTimeChangedListener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        is24HourView = DateFormat.is24HourFormat(context);
        hourSpinner = new NumberPicker(context);
        minuteSpinner = new NumberPicker(context);
        amPmButton = new Button(context);
        minuteSpinner.setMinValue(0);
        minuteSpinner.setMaxValue(59);
        minuteSpinner.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        if (is24HourView) {
            hourSpinner.setMinValue(0);
            hourSpinner.setMaxValue(23);
            hourSpinner.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        } else {
            hourSpinner.setMinValue(1);
            hourSpinner.setMaxValue(12);
        }
        hourSpinner.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (!is24HourView && (oldValue == 11 && newValue == 12 || oldValue == 12 && newValue == 11)) {
                toggled = !toggled;
                refreshViews();
            }
            dispatchChange();
        });
        minuteSpinner.setOnValueChangedListener((picker, oldValue, newValue) -> {
            int maxValue = minuteSpinner.maxValue;
            if (oldValue == maxValue && newValue == 0) {
                hourSpinner.changeValue(true);
            } else if (oldValue == 0 && newValue == maxValue) {
                hourSpinner.changeValue(false);
            }
            dispatchChange();
        });
        amPmButton.setOnClickListener(new ClickActionHandler(this, 13));
        addView(hourSpinner);
        addView(minuteSpinner);
        if (!is24HourView) {
            addView(amPmButton);
        }
        Calendar now = Calendar.getInstance();
        setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        setCurrentMinute(now.get(Calendar.MINUTE));
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.onTimeChangedListener = listener;
    }

    /** The hour from 0 to 23. */
    public Integer getCurrentHour() {
        int hour = hourSpinner.getValue();
        if (is24HourView) {
            return hour;
        }
        return toggled ? hour % 12 : hour % 12 + 12;
    }

    public void setCurrentHour(Integer hourOfDay) {
        if (is24HourView) {
            hourSpinner.setValue(hourOfDay);
        } else {
            toggled = hourOfDay < 12;
            int hour = hourOfDay % 12;
            hourSpinner.setValue(hour == 0 ? 12 : hour);
            refreshViews();
        }
    }

    public Integer getCurrentMinute() {
        return minuteSpinner.getValue();
    }

    public void setCurrentMinute(Integer minute) {
        minuteSpinner.setValue(minute);
    }

    /** Shows AM or PM on the button. */
    public void refreshViews() {
        amPmButton.setText(amPmStrings[toggled ? Calendar.AM : Calendar.PM]);
    }

    /** Announces the new time and tells the listener. */
    public void dispatchChange() {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        hourSpinner.setEnabled(enabled);
        minuteSpinner.setEnabled(enabled);
        amPmButton.setEnabled(enabled);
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
        return new SavedState(super.onSaveInstanceState(), getCurrentHour(), getCurrentMinute());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setCurrentHour(saved.hour);
        setCurrentMinute(saved.minute);
    }

    /** The hour (0 to 23) and minute kept across a recreation. */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new TimePickerSavedStateCreator();

        final int hour;
        final int minute;

        SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        public SavedState(Parcel in) {
            super(in);
            hour = in.readInt();
            minute = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }
    }
}
