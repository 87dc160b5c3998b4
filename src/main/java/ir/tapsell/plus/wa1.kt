package ir.tapsell.plus

/** One batch of changes from ya1: [a] its sequence number, [b] the kinds, [c] what they touch. */
data class wa1(val a: Long, val b: Set<za1>, val c: Set<ChangeTarget>)
