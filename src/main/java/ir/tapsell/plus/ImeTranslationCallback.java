/*
 * Keeps a view visually still when the keyboard inset changes its layout, then moves it to its new
 * place along with the keyboard animation. onPrepare records the view's screen Y before the
 * change; onStart measures it after the change and offsets the view by the difference. onProgress
 * sets the translation from the IME animation's interpolated fraction, between that offset and 0,
 * and onEnd clears it. The framework's call order guarantees that startY and translation are set
 * before they are read.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final int[] location = new int[2];
    public int startY;
    public int translation;
    public final View stopY;

    public ImeTranslationCallback(View view) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to child views.
        super(0);
        this.stopY = view;
    }

    @Override // androidx.core.view.WindowInsetsAnimationCompat.Callback
    public final void onEnd(WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
        this.stopY.setTranslationY(0.0f);
    }

    @Override // androidx.core.view.WindowInsetsAnimationCompat.Callback
    public final void onPrepare(WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
        int[] iArr = this.location;
        this.stopY.getLocationOnScreen(iArr);
        this.startY = iArr[1];
    }

    @Override // androidx.core.view.WindowInsetsAnimationCompat.Callback
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List<WindowInsetsAnimationCompat> list) {
        for (WindowInsetsAnimationCompat next : list) {
            // Only the first IME animation in the list drives the view; other inset types are
            // ignored, and the insets are returned unchanged.
            if ((next.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                int i = this.translation;
                View view = this.stopY;
                float interpolatedFraction = next.getInterpolatedFraction();
                view.setTranslationY(Interpolation.lerp(interpolatedFraction, (float) i, 0.0f));
                break;
            }
        }
        return windowInsetsCompat;
    }

    @Override // androidx.core.view.WindowInsetsAnimationCompat.Callback
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat windowInsetsAnimationCompat, WindowInsetsAnimationCompat.BoundsCompat boundsCompat) {
        int[] iArr = this.location;
        this.stopY.getLocationOnScreen(iArr);
        int i = iArr[1];
        // E.g. a screen Y of 1500 before and 900 after gives 600, which pushes the view back down
        // to where it was.
        int i2 = this.startY - i;
        this.translation = i2;
        this.stopY.setTranslationY((float) i2);
        return boundsCompat;
    }
}
