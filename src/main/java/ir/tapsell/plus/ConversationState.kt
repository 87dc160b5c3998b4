package ir.tapsell.plus

/**
 * Conversation screen state: a = messages, b = loading, c = refreshing, d = loading more,
 * e = older messages exist, f = sequence of the published state, g = load error.
 */
data class ConversationState(
    @JvmField val a: List<SmsRecord>,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: Long,
    @JvmField val g: Throwable?
)
