package ir.welratix.hodhod.customViews;

import android.content.Context;

import com.daimajia.slider.library.SliderTypes.TextSliderView;

/** A slide of the services centre's header: a picture with its description under it. */
public class TextSlide extends TextSliderView {
    public TextSlide(Context context) {
        super(context);
    }
}
