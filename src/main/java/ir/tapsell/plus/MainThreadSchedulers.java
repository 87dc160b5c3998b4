package ir.tapsell.plus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's AndroidSchedulers under a readable name (twin of n7). */
public final class MainThreadSchedulers {
    public static RxScheduler mainThread() {
        return new RxScheduler(AndroidSchedulers.mainThread());
    }
}
