/*
 * Multi-purpose callback whose behaviour is picked by kind, fixed in the constructor, with offset
 * as the value it works with. As a ValueConsumer it forwards offset to the target. As a
 * ViewPropertyAnimatorListener it slides the view by offset and hides it when an animation ends.
 * getValue returns offset, resolveValue returns 0, and getFlagsForType maps selected offset values
 * to flag numbers.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class ViewAnimator implements ViewPropertyAnimatorListener, ValueConsumer, ConfigProvider, Callback2 {
    public final int kind;

    public int offset;


    @Override
    public void accept(Object target) {
        // The target's type must match kind: kind 5 expects a zzr, while 10, 11 and every other
        // kind expect a PlaybackListener; otherwise the cast throws ClassCastException.
        switch (kind) {
            case 5:
            ((zzr) target).zzdW(offset);
            break;
            case 10:
            ((PlaybackListener) target).onTimedEvent(offset);
                break;
        case 11:
           ((PlaybackListener) target).onStateChanged(offset);
            break;
        default:
           ((PlaybackListener) target).onTransition(offset);
    }
    }


    @Override
    public void onAnimationCancel(View view) {
        switch (kind) {

        }
    }


    @Override
    public void onAnimationEnd(View view) {
        switch (kind) {
            // Kind 1 ends shifted left and other kinds right: with offset 300, kind 1 leaves
            // translationX at -300 and kind 10 leaves it at 300, and the view is gone in both
            // cases.
            case 1:
                view.setTranslationX(-offset);
                view.setVisibility(View.GONE);
                break;
            default:
                view.setTranslationX(offset);
                view.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onAnimationStart(View view) {
        switch (kind) {

        }

    }

    @Override
    public int resolveValue(Context context, String string, boolean flag) {
        return 0;
    }

    @Override
    public int getValue(Context context, String string) {
        return offset;
    }

    /**
     * The no-argument form leaves offset at 0.
     */
    public ViewAnimator() {
        kind = 6;
    }

    public ViewAnimator(int offset, int kind) {
        this.kind = kind;
        this.offset = offset;
    }

    private void clearViewA(View a) {}

    private void clearViewB(View b) {}

    private void clearViewC(View c) {}

    private void clearViewD(View d) {}

    public int getFlagsForType() {
        switch (offset) {
            case 42:
                return 16;
            case 29:
                return 12;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 5:
                return 11;
            case 2:
                return 10;
            // Offsets not listed, such as 0, give 0.
            default:
                return 0;
        }
    }


    /**
     * Only offset is kept; the snapshot and listeners are not stored.
     */
    public ViewAnimator(PlaybackSnapshot snapshot, int offset, StateListener dismissListener, StateListener cancelListener) {
        kind = 12;
        this.offset = offset;
    }

    public ViewAnimator(PlaybackSnapshot snapshot, int offset, long minDuration) {
        kind = 10;
        this.offset = offset;
    }

    public ViewAnimator(PlaybackSnapshot snapshot, int offset) {
        kind = 11;
        this.offset = offset;
    }

    public ViewAnimator(ViewAnimator zoomCloseAnimator) {
        kind = 7;
        this.offset = zoomCloseAnimator.offset;
    }

}
