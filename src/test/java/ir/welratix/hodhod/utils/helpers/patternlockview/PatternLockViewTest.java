package ir.welratix.hodhod.utils.helpers.patternlockview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatternLockViewTest {

    @Test
    public void aStrokeOverTheTopRowTakesTheSkippedDotAndClearingEndsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PatternLockView view = new PatternLockView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        List<Integer> completed = new ArrayList<>();
        List<String> events = new ArrayList<>();
        view.patternListeners.add(new PatternLockView.PatternLockViewListener() {
            public void onStarted() {
                events.add("started");
            }

            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            public void onComplete(List<PatternLockView.Dot> pattern) {
                for (PatternLockView.Dot dot : pattern) {
                    completed.add(dot.id);
                }
            }

            public void onCleared() {
                events.add("cleared");
            }
        });

        // Dots sit at the centres of 100 px cells: from dot 0 straight to dot 2 passes over dot 1,
        // and from dot 2 down to dot 8 over dot 5.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 250, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 250, 250, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 250, 250, 0));
        view.clearPattern();

        assertEquals(List.of(0, 1, 2, 5, 8), completed);
        assertTrue(events.equals(List.of("started", "cleared")));
    }
}
