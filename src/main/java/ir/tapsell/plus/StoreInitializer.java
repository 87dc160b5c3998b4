package ir.tapsell.plus;

import ir.welratix.hodhod.ui.views.search.SearchActivity;

import kotlin.jvm.functions.Function0;

/** SearchActivity's lazy initializers: id 1 resolves the thread store, id 0 the message repository. */
public final class StoreInitializer implements Function0<Object> {
    private final SearchActivity activity;
    private final int id;

    public StoreInitializer(SearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke() {
        return id == 1 ? SearchActivity.createMessageThreadStore(activity) : SearchActivity.createMessageRepository(activity);
    }
}
