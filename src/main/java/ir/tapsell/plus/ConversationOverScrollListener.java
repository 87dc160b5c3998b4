package ir.tapsell.plus;

/** Over-scroll listener of the conversation list; CustomLinearLayoutManager marks the thread of b seen. */
public final class ConversationOverScrollListener implements OverScrollListener {
    public final int a;
    public final Object b;

    public ConversationOverScrollListener(Object target, int id) {
        this.b = target;
        this.a = id;
    }
}
