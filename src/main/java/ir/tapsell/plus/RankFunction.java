package ir.tapsell.plus;

import java.util.IdentityHashMap;

import eu.davidea.flexibleadapter.items.IFlexible;

import ir.welratix.hodhod.ui.views.search.SearchActivity;

import kotlin.jvm.functions.Function2;

/** Compares two contact results of the search by their match rank (a), then priority and name. */
public final class RankFunction implements Function2 {
    public final IdentityHashMap a;
    public final int b;

    public RankFunction(IdentityHashMap ranks, int id) {
        this.a = ranks;
        this.b = id;
    }

    @Override
    public Object invoke(Object left, Object right) {
        return SearchActivity.compareContacts(a, (IFlexible) left, (IFlexible) right);
    }
}
