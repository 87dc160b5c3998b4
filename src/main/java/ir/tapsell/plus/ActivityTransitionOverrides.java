package ir.tapsell.plus;

import android.app.Activity;

/** The activity transition overrides of API 34: x for opening, D for closing. */
public final class ActivityTransitionOverrides {
    private ActivityTransitionOverrides() {
    }

    public static void x(Activity activity, int enterAnim, int exitAnim) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
    }

    public static void D(Activity activity, int enterAnim, int exitAnim) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
    }
}
