package ir.tapsell.plus;

import io.reactivex.functions.Action;

/** RxJava's Action under its shrunk name. */
public interface h5 extends Action {
}
