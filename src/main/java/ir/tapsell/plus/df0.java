package ir.tapsell.plus;

/**
 * Merged R8 class of RxJava Actions, picked by id. Id 0 is Functions.EMPTY_ACTION (dh5.b), which
 * does nothing.
 */
public final class df0 implements RxAction {
    public final int a;

    public df0(int id) {
        this.a = id;
    }

    @Override
    public void run() {
    }
}
