package ir.tapsell.plus;

import io.reactivex.Flowable;

/** RxJava's default buffer size (Flowable.bufferSize()) under a readable name. */
public final class RxBuffers {
    public static final int bufferSize = Flowable.bufferSize();
}
