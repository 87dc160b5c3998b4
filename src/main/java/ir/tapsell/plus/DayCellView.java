/*
 * Draws one week row of a calendar list: a label per column, optional shading around a selected
 * day with vertical bars at its edges, and a separator line along the top of the row. Colours,
 * sizes and the week-number switch come from the owning CalendarView, the row height comes from
 * that view's list, and the selected day's x range comes from the row's own width. onSizeChanged
 * stores the width and then calls computeSelection, so the selection edges that onDraw uses always
 * follow the current width.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import ir.welratix.hodhod.pickers.CalendarView;

import java.util.Calendar;

public final class DayCellView extends View {
	public final Rect r = new Rect();
	public final Paint p = new Paint();
	public final Paint p2 = new Paint();
	public String[] labels;
	public int cellWidth;
	public boolean[] selectedFlags;
	public int numColumns;
	public int cellHeight;
	public int selectedColumn = -1;
	public int todayColumn = -1;
	public int firstVisibleRow = -1;
	public boolean hasSelection = false;
	public int selectedDay = -1;
	public int selectionStartX = -1;
	public int selectionEndX = -1;

	public boolean isEnabled;
	public boolean isHighlighted;

	public Calendar calendar;
	public final CalendarView parentView;

	public DayCellView(CalendarView parentView, Context context) {
		super(context);
		this.parentView = parentView;

		p.setFakeBoldText(false);
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.FILL);

		p2.setFakeBoldText(true);
		p2.setAntiAlias(true);
		p2.setStyle(Paint.Style.FILL);
		p2.setTextAlign(Paint.Align.CENTER);
		p2.setTextSize(parentView.dateTextSize);
	}

	/**
	 * Turns selectedDay into a column and a pixel range, wrapping into 0 to 6 relative to the
	 * first day of the week. When the week number is shown it takes column 0, so day columns move
	 * one to the right. Example: selectedDay 1 and firstDayOfWeek 2 give -1, which wraps to 6 and
	 * becomes column 7 with week numbers; with numColumns 8 and cellWidth 800 the range is 700 to
	 * 800. Nothing changes while hasSelection is false.
	 */
	public final void computeSelection() {
		if (hasSelection) {
			int day = selectedDay
							- parentView.firstDayOfWeek;
			if (day < 0)
				day += 7;
			int column = parentView.showWeekNumber ? day + 1 : day;
			selectionStartX = cellWidth * column / numColumns;
			selectionEndX = selectionStartX + cellWidth / numColumns;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		ListView list = parentView.listView;
		int topPadding = parentView.weekSeparatorLineWidth;
		Paint p = this.p;

		// Shades the row on each side of the selected day, leaving a small gap around
		// selectionStartX and selectionEndX where the bars are drawn last. The shading starts
		// after the week-number column when that column is shown.
		if (hasSelection) {
			p.setColor(parentView.selectedWeekBackgroundColor);
			r.top = topPadding;
			r.bottom = cellHeight;
			r.left = parentView.showWeekNumber ? cellWidth / numColumns : 0;
			r.right = selectionStartX - 2;
			canvas.drawRect(r, p);
			r.left = selectionEndX + 3;
			r.right = cellWidth;
			canvas.drawRect(r, p);
		}

		float textSize = p.getTextSize();
		int textBaseLine = (int) ((cellHeight + textSize) / 2) - topPadding;
		int columns = numColumns;
		// Twice the column count, so (col * 2 + 1) * cellWidth / halfColumns is the centre of
		// column col; with 8 columns and a width of 800, column 3 is centred at 350.
		int halfColumns = columns * 2;

		p.setTextAlign(Paint.Align.CENTER);
		p.setTextSize(parentView.dateTextSize);

		int col = 0;
		if (parentView.showWeekNumber) {
			p.setColor(parentView.weekNumberColor);
			canvas.drawText(labels[0], cellWidth / halfColumns, textBaseLine, p);
			col++;
		}
		for (; col < columns; col++) {
			// the label color depends on the column's flag
			int c;
			boolean selected = selectedFlags[col];
			if (selected)
				c = parentView.activeDateColor;
			else
				c = parentView.inactiveDateColor;
			Paint pt = p2;
			pt.setColor(c);
			canvas.drawText(labels[col], (col * 2 + 1) * cellWidth / halfColumns, textBaseLine, pt);
		}
		int firstVisiblePosition = list.getFirstVisiblePosition();
		// If the first child is partly scrolled off the top, the first fully visible row is the
		// next position.
		int topRow = list.getChildAt(0).getTop() < 0 ? firstVisiblePosition + 1 : firstVisiblePosition;
		// The separator is skipped only when that row equals firstVisibleRow.
		if (topRow != firstVisibleRow) {
			p.setColor(parentView.weekSeparatorLineColor);
			p.setStrokeWidth(topPadding);
			canvas.drawLine(
							parentView.showWeekNumber ? cellWidth / numColumns : 0,
							0,
							cellWidth,
							0,
							p);
		}
		if (!hasSelection) {
			return;
		}
		Drawable selectedDayDrawable = parentView.selectedDateVerticalBar;
		int w = parentView.selectedDateVerticalBarWidth / 2;
		// Each bar is centred on one selection edge, with half its width on each side.
		selectedDayDrawable.setBounds(selectionStartX - w, topPadding, selectionStartX + w, cellHeight);
		selectedDayDrawable.draw(canvas);
		selectedDayDrawable.setBounds(selectionEndX - w, topPadding, selectionEndX + w, cellHeight);
		selectedDayDrawable.draw(canvas);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// compute size
		ListView list = parentView.listView;
		// Splits the list's inner height evenly among the shown weeks: a 600 pixel list with no
		// padding and 6 weeks gives 100 pixel rows. shownWeekCount must not be zero.
		cellHeight = (list.getHeight() - list.getPaddingTop() - list.getPaddingBottom()) / parentView.shownWeekCount;
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cellHeight);
	}


	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		cellWidth = w;
		computeSelection();
	}
}
