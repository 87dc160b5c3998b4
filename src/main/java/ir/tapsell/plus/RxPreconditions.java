package ir.tapsell.plus;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava's ObjectHelper argument checks under a readable name. */
public final class RxPreconditions {
    public static <T> T requireNonNull(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    public static int verifyPositive(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
