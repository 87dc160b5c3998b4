package ir.welratix.hodhod.pickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ir.tapsell.plus.CalendarListener;
import ir.tapsell.plus.DataSetObserverAdapter;
import ir.tapsell.plus.DayCellView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar that scrolls by weeks (one DayCellView a week, shownWeekCount at a time) under
 * the focused month's name and the day names. A tap selects a day; the selection is reported
 * through the adapter's data-set observer (DataSetObserverAdapter kind 0) to dateChangeListener.
 */
public class CalendarView extends LinearLayout {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public final boolean showWeekNumber = false;
    public final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    public final int shownWeekCount = 6;
    public final int dateTextSize;
    public final int weekSeparatorLineWidth;
    public final int selectedDateVerticalBarWidth;
    public final int selectedWeekBackgroundColor = 0x330099FF;
    public final int activeDateColor = 0xFF000000;
    public final int inactiveDateColor = 0x66000000;
    public final int weekNumberColor = 0x33000000;
    public final int weekSeparatorLineColor = 0x19000000;
    public final Drawable selectedDateVerticalBar = new ColorDrawable(0xFF0099FF);
    public final ListView listView;
    public final WeeksAdapter dayAdapter;
    public CalendarListener dateChangeListener;
    private final TextView monthName;
    /** The first day of the week that holds 1 January of DatePicker.MIN_YEAR: week 0 of the list. */
    private final Calendar firstWeekStart = Calendar.getInstance();
    private final int weekCount;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        dateTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        weekSeparatorLineWidth = Math.max(1, (int) density);
        selectedDateVerticalBarWidth = (int) (6 * density);
        firstWeekStart.clear();
        firstWeekStart.set(DatePicker.MIN_YEAR, Calendar.JANUARY, 1);
        toWeekStart(firstWeekStart);
        Calendar last = Calendar.getInstance();
        last.clear();
        last.set(DatePicker.MAX_YEAR, Calendar.DECEMBER, 31);
        weekCount = weekIndex(last) + 1;

        monthName = new TextView(context);
        monthName.setGravity(Gravity.CENTER);
        addView(monthName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout dayNames = new LinearLayout(context);
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(shortWeekdays[(firstDayOfWeek - 1 + i) % 7 + 1]);
            dayNames.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(dayNames, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dayAdapter = new WeeksAdapter();
        dayAdapter.registerDataSetObserver(new DataSetObserverAdapter(this, 0));
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(dayAdapter);
        // The month shown at the top follows the week in the middle of the list while scrolling.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Calendar middle = weekStart(Math.min(weekCount - 1, firstVisibleItem + shownWeekCount / 2));
                middle.add(Calendar.DAY_OF_MONTH, 3);
                if (middle.get(Calendar.MONTH) != dayAdapter.focusMonth) {
                    dayAdapter.focusMonth = middle.get(Calendar.MONTH);
                    updateMonthName(middle);
                    listView.invalidateViews();
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (shownWeekCount * 40 * density)));
    }

    private void toWeekStart(Calendar day) {
        int back = day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;
        day.add(Calendar.DAY_OF_MONTH, back < 0 ? -(back + 7) : -back);
    }

    private static long epochDay(Calendar day) {
        return (day.getTimeInMillis() + day.get(Calendar.ZONE_OFFSET) + day.get(Calendar.DST_OFFSET)) / DAY_MILLIS;
    }

    /** The list position of the week that holds day. */
    int weekIndex(Calendar day) {
        return (int) ((epochDay(day) - epochDay(firstWeekStart)) / 7);
    }

    /** The first day of the week at a list position. */
    Calendar weekStart(int position) {
        Calendar start = (Calendar) firstWeekStart.clone();
        start.add(Calendar.DAY_OF_MONTH, position * 7);
        return start;
    }

    private void updateMonthName(Calendar day) {
        monthName.setText(String.format(Locale.getDefault(), "%s %d",
                new DateFormatSymbols().getMonths()[day.get(Calendar.MONTH)], day.get(Calendar.YEAR)));
    }

    /** Selects the day and scrolls its week into view; selecting the selected day does nothing. */
    public void setDate(Calendar date) {
        Calendar selected = dayAdapter.selectedDay;
        if (selected != null && epochDay(selected) == epochDay(date)) {
            return;
        }
        dayAdapter.setSelectedDay(date);
        listView.setSelection(Math.max(0, weekIndex(date) - shownWeekCount / 2 + 1));
    }

    /** The weeks of the calendar, with the selected day and the month in focus. */
    public final class WeeksAdapter extends BaseAdapter {
        public Calendar selectedDay;
        int focusMonth = -1;

        void setSelectedDay(Calendar day) {
            selectedDay = (Calendar) day.clone();
            focusMonth = day.get(Calendar.MONTH);
            updateMonthName(day);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return weekCount;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DayCellView week = convertView instanceof DayCellView ? (DayCellView) convertView : newWeekView();
            Calendar start = weekStart(position);
            int offset = showWeekNumber ? 1 : 0;
            week.numColumns = 7 + offset;
            week.labels = new String[week.numColumns];
            week.selectedFlags = new boolean[week.numColumns];
            if (showWeekNumber) {
                week.labels[0] = String.format(Locale.getDefault(), "%d", start.get(Calendar.WEEK_OF_YEAR));
            }
            week.calendar = start;
            Calendar day = (Calendar) start.clone();
            for (int i = 0; i < 7; i++) {
                week.labels[i + offset] = String.format(Locale.getDefault(), "%d", day.get(Calendar.DAY_OF_MONTH));
                week.selectedFlags[i + offset] = day.get(Calendar.MONTH) == focusMonth;
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            week.hasSelection = selectedDay != null && weekIndex(selectedDay) == position;
            if (week.hasSelection) {
                week.selectedDay = selectedDay.get(Calendar.DAY_OF_WEEK);
                week.computeSelection();
            }
            week.invalidate();
            return week;
        }

        /** A week row; a tap (a touch that the list did not take for scrolling) selects a day. */
        @SuppressLint("ClickableViewAccessibility")
        private DayCellView newWeekView() {
            DayCellView week = new DayCellView(CalendarView.this, getContext());
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            float[] down = new float[2];
            week.setOnTouchListener((v, event) -> {
                if (!CalendarView.this.isEnabled()) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down[0] = event.getX();
                    down[1] = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getX() - down[0]) < slop && Math.abs(event.getY() - down[1]) < slop) {
                    selectDayAt(week, event.getX());
                }
                return true;
            });
            return week;
        }

        private void selectDayAt(DayCellView week, float x) {
            int dayStart = showWeekNumber ? week.cellWidth / week.numColumns : 0;
            if (x < dayStart || week.calendar == null) {
                return;
            }
            int column = Math.min(6, (int) ((x - dayStart) * 7 / (week.cellWidth - dayStart)));
            Calendar day = (Calendar) week.calendar.clone();
            day.add(Calendar.DAY_OF_MONTH, column);
            if (day.get(Calendar.YEAR) >= DatePicker.MIN_YEAR && day.get(Calendar.YEAR) <= DatePicker.MAX_YEAR) {
                setSelectedDay(day);
            }
        }
    }
}
