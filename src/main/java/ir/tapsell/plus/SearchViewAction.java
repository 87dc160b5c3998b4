/*
 * Runnable that performs one SearchView operation chosen by action: 0, 1 and 2 pass the view to
 * the static helpers h, g and k; 3 shows the view; any other value requests focus and shows the
 * keyboard if needed.
 */
package ir.tapsell.plus;

import com.google.android.material.search.SearchView;

public final class SearchViewAction implements Runnable {
    public final int action;
    public final SearchView searchView;

    public SearchViewAction(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                SearchView.h(this.searchView);
                return;
            case 1:
                SearchView.g(this.searchView);
                return;
            case 2:
                SearchView.k(this.searchView);
                return;
            case 3:
                this.searchView.show();
                return;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
