package ir.tapsell.plus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

/**
 * RxJava's timed debounce under a readable name: an item is passed on once no newer one came for
 * DELAY_MS on the scheduler.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DebounceObservable extends RxObservable {
    static final long DELAY_MS = 300;

    public DebounceObservable(ObservableSource source, Scheduler scheduler, int id) {
        super(Observable.wrap(source).debounce(DELAY_MS, TimeUnit.MILLISECONDS, scheduler));
    }
}
