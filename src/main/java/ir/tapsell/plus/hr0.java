package ir.tapsell.plus;

/** Over-scroll listener of the conversation list; CustomLinearLayoutManager marks the thread of b seen. */
public final class hr0 implements p10 {
    public final int a;
    public final Object b;

    public hr0(Object target, int id) {
        this.b = target;
        this.a = id;
    }
}
