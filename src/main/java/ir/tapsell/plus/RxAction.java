package ir.tapsell.plus;

import io.reactivex.functions.Action;

/** RxJava's Action under a readable name (the type of df0). */
public interface RxAction extends Action {
}
