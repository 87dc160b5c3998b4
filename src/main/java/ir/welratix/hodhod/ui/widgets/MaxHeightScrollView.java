/*
 * Scroll view whose height is capped at a maximum in pixels, read from the maxHeight attribute or
 * set in code, where -1 means no cap.
 */
package ir.welratix.hodhod.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

import ir.welratix.hodhod.R;

/**
 * Widget com ScrollView e altura máxima (reescalada)
 */

public class MaxHeightScrollView extends ScrollView {

    public int maxHeight = -1;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0);

        try {
            // getDimension returns pixels as a float, which the cast truncates; the default -1
            // leaves the cap off.
            int newMaxHeight = (int) array.getDimension(R.styleable.MaxHeightScrollView_maxHeight, -1);
            this.setMaxHeight(newMaxHeight);
        } finally {
            array.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        try {

            int height = MeasureSpec.getSize(heightSpec);

            // Apenas se você tiver definido maxHeight - verifique-o
            if ((maxHeight != -1) && (height > maxHeight)) {
                height = maxHeight;
            }

            // Defina um novo heightSpec, mesmo que nenhuma modificação tenha sido feita
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

            // The height also goes into the layout params; if this throws, the catch logs it and
            // finally still measures with the rebuilt spec.
            this.getLayoutParams().height = height;
        } catch (Exception e) {
            Log.e("ScrollView-onMesure", "Error forcing height");
        } finally {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /**
     * Definir a altura máxima programaticamente
     */
    public void setMaxHeight(int maxHeightArg) {
        this.maxHeight = maxHeightArg;
    }}
