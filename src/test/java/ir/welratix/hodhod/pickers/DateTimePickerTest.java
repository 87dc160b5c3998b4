package ir.welratix.hodhod.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest {

    @Test
    public void spinnersStepAcrossMonthEndsAndACalendarTapMovesTheSpinners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePicker picker = new DatePicker(activity);
        activity.setContentView(picker);
        picker.setDate(2024, Calendar.FEBRUARY, 29);
        picker.refreshViews();
        ShadowLooper.idleMainLooper();
        NumberPicker day = (NumberPicker) ((LinearLayout) picker.getChildAt(0)).getChildAt(0);

        // 29 February is the last day of 2024's February: one more is 1 March.
        day.findViewById(R.id_2.np__increment).performClick();
        assertEquals(Calendar.MARCH, picker.getMonth());
        assertEquals(1, picker.getDayOfMonth());

        // A tap on the first day of a week row selects that day through the calendar's observer.
        CalendarView calendar = (CalendarView) picker.getChildAt(1);
        ShadowLooper.idleMainLooper();
        View week = calendar.listView.getChildAt(0);
        float x = week.getWidth() / 14f;
        long now = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 5, 0));
        Calendar selected = calendar.dayAdapter.selectedDay;
        assertEquals(selected.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
        assertEquals(picker.getDayOfMonth(), day.getValue());
        assertEquals(calendar.firstDayOfWeek, selected.get(Calendar.DAY_OF_WEEK));
    }

    @Test
    public void minutesPastTheHourMoveTheHourAndTypedPersianDigitsParse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimePicker picker = new TimePicker(activity);
        picker.setCurrentHour(23);
        picker.setCurrentMinute(59);
        NumberPicker minutes = (NumberPicker) picker.getChildAt(1);

        minutes.changeValue(true);

        assertEquals(0, (int) picker.getCurrentHour());
        assertEquals(0, (int) picker.getCurrentMinute());
        assertEquals(45, minutes.getSelectedPos("\u06f4\u06f5"));
        assertFalse(picker.toggled && picker.getCurrentHour() >= 12);
    }
}
