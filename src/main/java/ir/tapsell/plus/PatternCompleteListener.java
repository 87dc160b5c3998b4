package ir.tapsell.plus;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import ir.welratix.hodhod.utils.helpers.patternlockview.PatternLockView;

import java.util.List;

/**
 * Hands each pattern completed on a PatternLockView to an observer as a PatternCompletedEvent, until disposed;
 * disposing takes it off the view's listeners.
 */
public final class PatternCompleteListener extends MainThreadDisposable implements PatternLockView.PatternLockViewListener {
    public final PatternLockView view;
    public final Observer observer;

    public PatternCompleteListener(PatternLockView view, Observer observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        if (!isDisposed()) {
            observer.onNext(new PatternCompletedEvent(pattern));
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    protected void onDispose() {
        view.patternListeners.remove(this);
    }
}
