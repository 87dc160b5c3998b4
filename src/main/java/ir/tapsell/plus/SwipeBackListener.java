package ir.tapsell.plus;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.r0adkll.slidr.model.SlidrListener;

/**
 * Swipe-back listener of an activity (b): hides the soft keyboard as soon as a swipe starts, and
 * lets the swipe close the activity.
 */
public final class SwipeBackListener implements SlidrListener {
    public final int a;
    public final Object b;

    public SwipeBackListener(Object target, int id) {
        this.b = target;
        this.a = id;
    }

    @Override
    public void onSlideStateChanged(int state) {
        Activity activity = (Activity) b;
        if (state != 0 && activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onSlideChange(float percent) {
    }

    @Override
    public void onSlideOpened() {
    }

    @Override
    public boolean onSlideClosed() {
        return false;
    }
}
