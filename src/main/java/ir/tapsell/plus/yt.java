package ir.tapsell.plus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** RxJava's CompositeDisposable under its shrunk name: b = add, d = dispose. */
public class yt {
    public final CompositeDisposable a = new CompositeDisposable();

    public final boolean b(Disposable disposable) {
        return a.add(disposable);
    }

    public final void d() {
        a.dispose();
    }
}
