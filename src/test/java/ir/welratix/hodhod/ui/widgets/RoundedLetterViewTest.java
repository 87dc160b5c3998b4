package ir.welratix.hodhod.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import ir.welratix.hodhod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundedLetterViewTest {

    @Test
    public void readsItsAttributesAndDrawsACircleOfTheSmallerSide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "M")
                .addAttribute(R.attr.titleColor, "#ff0000")
                .addAttribute(R.attr.titleSize, "40px")
                .build();
        RoundedLetterView view = new RoundedLetterView(activity, attrs);

        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));

        assertEquals("M", view.getTitleText());
        assertEquals(40f, view.getTitleSize(), 0f);
        assertEquals(Color.RED, view.titleColor);
        assertEquals(Color.CYAN, view.getBackgroundColor());
        assertEquals(120, view.diameter);
    }
}
