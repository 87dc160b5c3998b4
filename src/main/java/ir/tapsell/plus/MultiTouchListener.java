/*
 * Routes each touch event, by a kind fixed at construction, to one of four handlers held in
 * target, cast to the type that kind expects.
 */
package ir.tapsell.plus;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.ads.internal.client.zzba;

public final class MultiTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    /*
        kind 0 -> SliderLayout
        kind 1 -> delayed press callback
        kind 2 -> GestureDetector while the view is checked
        else  -> ad touch handler
     */
    public MultiTouchListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    /**
     * Ignores both arguments and always builds kind 1 with a new DelayedRunnable holding this
     * listener.
     */
    public MultiTouchListener(com.vanniktech.emoji.h owner, int i) {
        this.kind = 1;
        this.target = new DelayedRunnable(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        if (kind == 0) {
            if (motionEvent.getAction() == 1) {
                SliderLayout sliderLayout = (SliderLayout) this.target;
                int ignored = SliderLayout.q;
                sliderLayout.b();
            }
        } else if (kind == 1) {
            motionEvent.getRawX();
            motionEvent.getRawY();
            // Action 0 schedules the runnable 300 ms later and action 1 or a cancel removes it, so
            // it runs only when neither arrives within that time.
            if (motionEvent.getAction() == 0) {
                view.postDelayed((DelayedRunnable) this.target, 300L);
            } else if (motionEvent.getAction() == 1) {
                view.removeCallbacks((DelayedRunnable) this.target);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                view.removeCallbacks((DelayedRunnable) this.target);
            }
        } else if (kind == 2) {
            // The view must implement Checkable; when it is not checked the event is not handed to
            // the GestureDetector.
            if (!((Checkable) view).isChecked()) {
                return false;
            }
            return ((GestureDetector) this.target).onTouchEvent(motionEvent);
        } else {
            AdTouchHandler touchHandler = (AdTouchHandler) this.target;
            ConfigKey key = ConfigKeys.RECORD_TOUCH_DOWN_EVENT;
            // Stores the event as the last down event only when the config flag is on and the
            // action is 0; the click report and performClick happen on every event.
            if (((Boolean) zzba.zzc().a(key)).booleanValue() && motionEvent != null && motionEvent.getAction() == 0) {
                touchHandler.touchState.lastDownEvent = motionEvent;
            }
            touchHandler.clickReporter.zza();
            if (view != null) {
                view.performClick();
            }
        }
        // Returning false lets the view's own touch handling continue.
        return false;
    }

}
