package ir.tapsell.plus;

/**
 * The date-change listener of a CalendarView. The calendar's data-set observer
 * (DataSetObserverAdapter kind 0) reads the DatePicker behind it and updates it directly.
 */
public interface CalendarListener {
}
