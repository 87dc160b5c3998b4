package ir.tapsell.plus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

import java.util.Set;

/**
 * The swipe library's SwipeItemRecyclerMangerImpl under its shrunk name: a = the mode's index,
 * b = the open positions, c = the shown layouts; a(view, position) = bindView, b = closeAllExcept,
 * c() = closeAllItems, d = closeItem, e = isOpen, f = openItem, g = setMode.
 */
public final class fe2 extends SwipeItemRecyclerMangerImpl {
    public int a;
    public final Set<Integer> b;
    public final Set<SwipeLayout> c;

    public fe2(RecyclerView.Adapter adapter) {
        super(adapter);
        this.a = getMode().ordinal();
        this.b = mOpenPositions;
        this.c = mShownLayouts;
    }

    public final void a(View view, int position) {
        bindView(view, position);
    }

    public final void b(SwipeLayout layout) {
        closeAllExcept(layout);
    }

    public final void c() {
        closeAllItems();
    }

    public final void d(int position) {
        closeItem(position);
    }

    public final boolean e(int position) {
        return isOpen(position);
    }

    public final void f(int position) {
        openItem(position);
    }

    public final void g(int mode) {
        this.a = mode;
        setMode(Attributes.Mode.values()[mode]);
    }
}
