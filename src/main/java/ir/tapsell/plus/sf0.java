package ir.tapsell.plus;

import androidx.recyclerview.widget.RecyclerView;

/** The fast-scroll list's measuring interface under its shrunk name: the height of a view type. */
public interface sf0 {
    int getViewTypeHeight(RecyclerView recyclerView, int viewType);
}
