/*
 * Single layout-change listener that forwards each callback, with all nine arguments, to a static
 * method on one of three owner classes. kind picks the class: 0 is CarouselLayoutManager, 1 is
 * NavigationBarItemView, and any other value is PlayerControlView.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener
{
    public final int kind;
    public final Object target;

    /**
     * target must be an instance of the class that kind selects, or the cast in onLayoutChange
     * throws ClassCastException.
     */
    public LayoutChangeDispatcher(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        final Object target = this.target;
        switch (this.kind) {
            case 0: {
                CarouselLayoutManager.b((CarouselLayoutManager) target, view, n, n2, n3, n4, n5, n6, n7, n8);
                break;
            }
            case 1: {
                NavigationBarItemView.a((NavigationBarItemView) target, view, n, n2, n3, n4, n5, n6, n7, n8);
                break;
            }
            default: {
                PlayerControlView.a((PlayerControlView) target, view, n, n2, n3, n4, n5, n6, n7, n8);
                break;
            }
        }
    }
}
