package ir.welratix.hodhod.ui.widgets.observerscroll;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import java.util.ArrayList;

/**
 * A page under a collapsing image header: its scrollable S reports scrolling here, and the page
 * moves its part of the header (updateFlexibleSpace); the host activity keeps the other pages at
 * the same scroll (setScrollY).
 */
public abstract class FlexibleSpaceWithImageBaseFragment<S extends Scrollable> extends Fragment
        implements ObservableScrollViewCallbacks {

    /** Gives the list an empty adapter, so it lays out its header until the data comes. */
    protected void setDummyData(ListView listView) {
        listView.setAdapter(new ArrayAdapter<String>(listView.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
    }

    public abstract void setScrollY(int scrollY, int threshold);

    public void updateFlexibleSpace(int scrollY) {
        View view = getView();
        if (view != null) {
            updateFlexibleSpace(scrollY, view);
        }
    }

    protected abstract void updateFlexibleSpace(int scrollY, View view);

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        updateFlexibleSpace(scrollY);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
