package ir.tapsell.plus

/** A change to one message: [a] is its thread id (-1 when unknown), [b] its provider id. */
data class MessageChangeTarget(val a: Long, val b: Long) : ChangeTarget()
