package ir.tapsell.plus;

/** Click listener of a threads list row (ThreadViewHolder); implemented by fg1. */
public interface ThreadRowClickListener {
}
