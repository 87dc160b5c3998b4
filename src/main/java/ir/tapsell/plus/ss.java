package ir.tapsell.plus;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;

/**
 * Merged R8 class of RxJava Completables, picked by id: 0 = Completable.fromAction(action), 1 = the
 * given Completable passed on unchanged (hide).
 */
public final class ss extends ps {
    public ss(Object source, int id) {
        super(id == 0 ? Completable.fromAction((Action) source) : ((ps) source).a.hide());
    }
}
