package ir.tapsell.plus;

import android.widget.RadioGroup;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * RxBinding's RadioGroup listener under its shrunk name: passes each newly checked id to the
 * observer until disposed, which removes it from the group.
 */
public final class qq1 extends MainThreadDisposable implements RadioGroup.OnCheckedChangeListener {
    private final RadioGroup a;
    private final Observer<? super Integer> b;

    public qq1(RadioGroup group, Observer<? super Integer> observer) {
        this.a = group;
        this.b = observer;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!isDisposed()) {
            b.onNext(checkedId);
        }
    }

    @Override
    protected void onDispose() {
        a.setOnCheckedChangeListener(null);
    }
}
