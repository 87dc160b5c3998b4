package ir.tapsell.plus;

import ir.welratix.hodhod.databinding.ActivityLockBinding;
import ir.welratix.hodhod.databinding.ActivitySettingSummarizeBinding;
import ir.welratix.hodhod.ui.views.lock.LockActivity;
import ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity;

import kotlin.jvm.functions.Function1;

/**
 * Function of one value: 5 shows the lock screen's password step (target its binding), 12 applies
 * the summarize switch (target the summarize binding), 13 the summarize level (target the activity).
 */
public final class n3 implements Function1 {
    public final Object a;
    public final int b;

    public n3(Object target, int id) {
        this.a = target;
        this.b = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (b) {
            case 5:
                return LockActivity.onPasswordLevelChanged((ActivityLockBinding) a, ((Number) value).intValue());
            case 12:
                return SummarizeSettingActivity.onSummarizeEnabledChanged((ActivitySettingSummarizeBinding) a, (Boolean) value);
            default:
                return SummarizeSettingActivity.onSummarizeLevelChanged((SummarizeSettingActivity) a, ((Number) value).intValue());
        }
    }
}
