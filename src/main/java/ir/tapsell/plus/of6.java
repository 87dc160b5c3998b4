package ir.tapsell.plus;

/** "Keyboard opened" listener (id 19) of the conversation screen's emoji popup (ab0); no work is needed. */
public final class of6 {
    public final int a;

    public of6(int id) {
        this.a = id;
    }
}
