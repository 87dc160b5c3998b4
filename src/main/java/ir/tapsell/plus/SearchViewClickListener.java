/*
 * Routes a click to one of three static SearchView handlers, chosen by the action id fixed at
 * construction.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int actionId;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView2, int i) {
        this.actionId = i;
        this.searchView = searchView2;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 calls d, id 1 calls a, and any other id calls e, each with the search view and the
        // clicked view.
        int i = this.actionId;
        SearchView searchView2 = this.searchView;
        switch (i) {
            case 0:
                SearchView.d(searchView2, view);
                return;
            case 1:
                SearchView.a(searchView2, view);
                return;
            default:
                SearchView.e(searchView2, view);
                return;
        }
    }
}
