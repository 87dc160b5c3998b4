package ir.tapsell.plus;

import java.util.List;

import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;

import kotlin.jvm.functions.Function1;

/** Function turning a list of row positions into an observable of the positions (flat-map step). */
public final class PositionsToObservableFunction implements Function1 {
    public final int a;

    public PositionsToObservableFunction(int id) {
        this.a = id;
    }

    @Override
    public Object invoke(Object positions) {
        return FolderThreadsActivity.positionsToObservable((List) positions);
    }
}
