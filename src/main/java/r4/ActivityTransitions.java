package r4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.kogitune.activity_transition.ExitActivityTransition;

/**
 * Shared-element transitions between the payment credit screens, run by the platform (API 21 and
 * up, the app's minimum). The pre-21 ExitActivityTransition of the transition library is never
 * needed, so the enter calls return none and the exit call runs the screen's own back press,
 * which plays the return transition.
 */
public class ActivityTransitions {

    /**
     * Starts intent; each view of pairs moves into the view of the new screen that carries the
     * same transition name.
     */
    @SafeVarargs
    public static void startActivityWithTransitions(Activity activity, Intent intent, boolean withTransitions,
                                                    Pair<View, String>... pairs) {
        if (!withTransitions) {
            activity.startActivity(intent);
            return;
        }
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs).toBundle());
    }

    /**
     * Gives the entering screen's views the transition names that the starting screen paired
     * them with.
     */
    @SafeVarargs
    public static ExitActivityTransition enterWithTransitions(Activity activity, Bundle savedInstanceState,
                                                              boolean withTransitions, Pair<View, String>... pairs) {
        if (withTransitions) {
            for (Pair<View, String> pair : pairs) {
                ViewCompat.setTransitionName(pair.first, pair.second);
            }
        }
        return null;
    }

    /**
     * As above, the shared elements moving in duration milliseconds.
     */
    @SafeVarargs
    public static ExitActivityTransition enterWithTransitions(Activity activity, Bundle savedInstanceState,
                                                              boolean withTransitions, long duration, Pair<View, String>... pairs) {
        Transition transition = activity.getWindow().getSharedElementEnterTransition();
        if (withTransitions && transition != null) {
            transition.setDuration(duration);
        }
        return enterWithTransitions(activity, savedInstanceState, withTransitions, pairs);
    }

    public static void exitWithTransitions(Activity activity, ExitActivityTransition exitTransition,
                                           boolean withTransitions, Runnable onBackPressed) {
        onBackPressed.run();
    }
}
