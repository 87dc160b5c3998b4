package ir.tapsell.plus;

import ir.welratix.hodhod.databinding.ActivitySearchBinding;
import ir.welratix.hodhod.ui.views.search.SearchActivity;

import kotlin.jvm.functions.Function1;

/**
 * Function of the search screen (c): 6 runs a changed query (b the binding), 5 shows a search
 * error for the query b.
 */
public final class SearchCallback implements Function1 {
    public final int a;
    public final Object b;
    public final SearchActivity c;

    public SearchCallback(int id, Object data, SearchActivity activity) {
        this.a = id;
        this.b = data;
        this.c = activity;
    }

    @Override
    public Object invoke(Object value) {
        if (a == 6) {
            return SearchActivity.onQueryChanged((ActivitySearchBinding) b, c, (CharSequence) value);
        }
        return SearchActivity.onSearchError((String) b, c, (Throwable) value);
    }
}
