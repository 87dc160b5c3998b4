package ir.tapsell.plus;

import java.util.List;

import ir.welratix.hodhod.ui.views.search.SearchActivity;

import kotlin.jvm.functions.Function1;

/** Function showing the results of the search for query a on the search screen b. */
public final class SearchResultHandler implements Function1 {
    public final String a;
    public final SearchActivity b;
    public final boolean c;

    public SearchResultHandler(String query, SearchActivity activity, boolean scrollToTop) {
        this.a = query;
        this.b = activity;
        this.c = scrollToTop;
    }

    @Override
    public Object invoke(Object items) {
        return SearchActivity.onSearchResult(a, b, c, (List) items);
    }
}
