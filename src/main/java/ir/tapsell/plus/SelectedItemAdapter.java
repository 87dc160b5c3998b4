/*
 * Supplies dropdown rows for a MaterialAutoCompleteTextView and gives the row whose text equals
 * the field's current text a background in the view's selected color. updateColors turns the
 * view's ripple color list and selected color into two cached lists, and the constructor runs it
 * once, so it must be called again after those view values change or getView keeps the old colors.
 * getView rebuilds each row's background from that cache.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class SelectedItemAdapter extends ArrayAdapter {
    public ColorStateList rippleColors;
    public ColorStateList selectedTextColors;
    public final MaterialAutoCompleteTextView autoCompleteTextView;

    public SelectedItemAdapter(MaterialAutoCompleteTextView materialAutoCompleteTextView, Context context, int i, String[] items) {
        super(context, i, items);
        this.autoCompleteTextView = materialAutoCompleteTextView;
        updateColors();
    }

    public final void updateColors() {
        ColorStateList colorStateList = null;
        // Without a ripple color list both cached lists stay null; this one has two entries, the
        // ripple color for the pressedState set and transparent for every other state.
        if (this.autoCompleteTextView.simpleItemSelectedRippleColor != null) {
            int[] pressedState = new int[]{16842919};
            colorStateList = new ColorStateList(new int[][]{pressedState, new int[0]}, new int[]{this.autoCompleteTextView.simpleItemSelectedRippleColor.getColorForState(pressedState, 0), 0});
        }
        this.rippleColors = colorStateList;
        ColorStateList selectedColorList = null;
        // Three entries, checked in order: selected and not pressed, hovered and not pressed, then
        // the plain selected color; compositeColors lays the ripple color over the selected color,
        // so a fully transparent ripple color leaves the selected color as it is.
        if (this.autoCompleteTextView.simpleItemSelectedColor != 0 && this.autoCompleteTextView.simpleItemSelectedRippleColor != null) {
            int[] selectedState = new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed};
            int[] hoveredState = new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int colorForState = this.autoCompleteTextView.simpleItemSelectedRippleColor.getColorForState(selectedState, 0);
            int hoveredColor = this.autoCompleteTextView.simpleItemSelectedRippleColor.getColorForState(hoveredState, 0);
            selectedColorList = new ColorStateList(new int[][]{selectedState, hoveredState, new int[0]}, new int[]{ColorUtils.compositeColors(colorForState, this.autoCompleteTextView.simpleItemSelectedColor), ColorUtils.compositeColors(hoveredColor, this.autoCompleteTextView.simpleItemSelectedColor), this.autoCompleteTextView.simpleItemSelectedColor});
        }
        this.selectedTextColors = selectedColorList;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        Drawable drawable;
        View itemView = super.getView(i, view, viewGroup);
        if (itemView instanceof TextView) {
            TextView textView = (TextView) itemView;
            // A null drawable is still set below, clearing any highlight left on a reused row.
            drawable = (this.autoCompleteTextView.getText().toString().contentEquals(textView.getText()) && this.autoCompleteTextView.simpleItemSelectedColor != 0) ? new ColorDrawable(this.autoCompleteTextView.simpleItemSelectedColor) : null;
            // Only with both a ripple list and a highlight is the color tinted and wrapped in a
            // RippleDrawable; otherwise the plain color or null is used.
            if (!(this.rippleColors == null || drawable == null)) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                colorDrawable.setTintList(this.selectedTextColors);
                RippleDrawable rippleDrawable = new RippleDrawable(this.rippleColors, colorDrawable, null);
                FocusRingDrawable focusRingDrawable = FocusRingDrawable.f(getContext(), rippleDrawable, null);
                if (focusRingDrawable != null) {
                    focusRingDrawable.o.x = this.autoCompleteTextView.selectedStateSet;
                }
                drawable = rippleDrawable;
            }
            textView.setBackground(drawable);
        }
        return itemView;
    }
}
