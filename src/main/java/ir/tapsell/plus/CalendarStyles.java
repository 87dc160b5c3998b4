/*
 * Loads MaterialCalendar item appearances from the current theme. The theme's
 * materialCalendarStyle attribute is resolved to a style, and that style's MaterialCalendar
 * attributes are read into a TypedArray. Each day and year style resource is then turned into a
 * CalendarItemAppearance, but only the day, year and year-today appearances are kept in fields.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarStyles {

    public final CalendarItemAppearance dayStyle;
    public final CalendarItemAppearance yearStyle;
    public final CalendarItemAppearance yearTodayStyle;

    public CalendarStyles(Context context) {
        // The resolved attribute's data holds the style resource id that the styleable attributes
        // are read from.
        TypedArray array = context.obtainStyledAttributes(AttrResolver.resolveOrThrow(context, com.google.android.material.R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, com.google.android.material.R.styleable.MaterialCalendar);
        // getResourceId returns the default 0 when the style does not set the attribute, so
        // CalendarItemAppearance.create receives 0 in that case.
        this.dayStyle = CalendarItemAppearance.create(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0));
        CalendarItemAppearance.create(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        CalendarItemAppearance.create(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0));
        CalendarItemAppearance.create(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList rangeFillColors = ColorResources.getColorStateList(context, array, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);
        this.yearStyle = CalendarItemAppearance.create(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0));
        CalendarItemAppearance.create(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.yearTodayStyle = CalendarItemAppearance.create(context, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0));
        new Paint().setColor(rangeFillColors.getDefaultColor());
        // Recycling must come after every read, because a TypedArray cannot be used once it is
        // recycled.
        array.recycle();
    }
}
