package ir.tapsell.plus;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;

/** RxBinding's Preconditions.checkMainThread under its shrunk name. */
public final class um1 {
    public static boolean a(Observer<?> observer) {
        return Preconditions.checkMainThread(observer);
    }
}
