package ir.welratix.hodhod.customViews;

import androidx.fragment.app.Fragment;

/**
 * A page of a pager under a collapsing header: the host activity keeps the pages that are not in
 * view at the scroll position of the one that is, so switching pages does not make the header jump.
 */
public abstract class PagerHost extends Fragment {
    /** Scrolls this page's list to scrollY; threshold is the header's height. */
    public abstract void setScrollY(int scrollY, int threshold);

    /** Lays out what this page draws for the header at scrollY. */
    public abstract void updateFlexibleSpace(int scrollY);

    /** The scroll position this page takes when its view is made. */
    public abstract void applyScrollOffset(int scrollY);
}
