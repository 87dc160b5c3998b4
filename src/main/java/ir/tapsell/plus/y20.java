package ir.tapsell.plus;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Merged statics: kotlinx's CoroutineScope(), Kotlin's Result check, the app's SMS limits. */
public final class y20 {
    /** Characters that fit in one GSM 7-bit SMS. */
    public static final int[] a = {160};
    /** Characters that fit in one UCS-2 SMS. */
    public static final int[] b = {70};

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void p(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The number in the form the contacts are keyed by. */
    public static String i(String number) {
        return bv2.e(number);
    }
}
