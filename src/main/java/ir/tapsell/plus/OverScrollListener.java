package ir.tapsell.plus;

/** Over-scroll listener of CustomLinearLayoutManager (implemented by hr0). */
public interface OverScrollListener {
}
