package ir.tapsell.plus

/** One batch of changes from ya1: [a] its sequence number, [b] the kinds, [c] what they touch. */
data class ChangeBatch(val a: Long, val b: Set<ChangeType>, val c: Set<ChangeTarget>)
