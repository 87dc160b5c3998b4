package ir.tapsell.plus;

/** Click listener of a conversation message row (ConversationViewHolder). */
public interface MessageRowClickListener {
}
