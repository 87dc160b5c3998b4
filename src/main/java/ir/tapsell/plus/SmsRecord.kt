package ir.tapsell.plus

/**
 * One SMS of a conversation as the conversation screen holds it: a = message id (negative while
 * only optimistic), b = thread id, c = address, d = body, e = date, f = SMS type, g = status,
 * h = seen, i = subscription (SIM) id.
 */
data class SmsRecord(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: Long,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Boolean,
    @JvmField val i: Int
)
