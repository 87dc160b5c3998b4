package ir.tapsell.plus;

/** Click listener of a message detail row (MessageDetailViewHolder). */
public interface MessageDetailClickListener {
}
