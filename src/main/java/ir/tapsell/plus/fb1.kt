package ir.tapsell.plus

/** A change to one message: [a] is its thread id (-1 when unknown), [b] its provider id. */
data class fb1(val a: Long, val b: Long) : ChangeTarget()
