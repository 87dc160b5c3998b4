package ir.tapsell.plus;

/** RxJava's Functions under a readable name: the same callbacks as dh5. */
public final class RxFunctions {
    public static final RxAction emptyAction = dh5.b;
    public static final RxConsumer emptyConsumer = dh5.c;
    public static final RxConsumer onErrorMissing = dh5.d;
}
