package ir.tapsell.plus;

import io.reactivex.disposables.Disposable;

/** RxJava's CompositeDisposable under a readable name (twin of yt). */
public final class DisposableBag extends yt {
    public boolean add(Disposable disposable) {
        return a.add(disposable);
    }

    public boolean delete(Disposable disposable) {
        return a.delete(disposable);
    }

    public void dispose() {
        a.dispose();
    }
}
