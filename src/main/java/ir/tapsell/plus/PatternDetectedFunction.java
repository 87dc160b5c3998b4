package ir.tapsell.plus;

import ir.welratix.hodhod.databinding.ActivityLockBinding;
import ir.welratix.hodhod.ui.views.lock.LockActivity;

import kotlin.jvm.functions.Function1;

/** Function of a detected lock pattern (PatternCompletedEvent): checks it as the entered password of the lock screen. */
public final class PatternDetectedFunction implements Function1 {
    public final int a;
    public final ActivityLockBinding b;
    public final LockActivity c;

    public PatternDetectedFunction(int id, ActivityLockBinding binding, LockActivity activity) {
        this.a = id;
        this.b = binding;
        this.c = activity;
    }

    @Override
    public Object invoke(Object event) {
        return LockActivity.onPatternDetected(b, c, (PatternCompletedEvent) event);
    }
}
