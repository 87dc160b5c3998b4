package ir.tapsell.plus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's AndroidSchedulers under its shrunk name: a() = mainThread(). */
public final class n7 {
    public static ls0 a() {
        return new ls0(AndroidSchedulers.mainThread());
    }
}
