package ir.tapsell.plus;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Merged R8 statics: RxJava's Functions (b = EMPTY_ACTION, c = emptyConsumer, d =
 * ON_ERROR_MISSING), kotlinx's ensureActive (m), and two app helpers (l, r).
 */
public final class dh5 {
    public static final df0 b = new df0(0);
    public static final mc0 c = new mc0(0);
    public static final mc0 d = new mc0(1);

    public static void m(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** App text helper applied to message bodies before they are shown or stored as sent. */
    public static String l(String text) {
        return text;
    }

    /** App start hook, run after the receivers are registered. */
    public static void r(Context context) {
    }
}
