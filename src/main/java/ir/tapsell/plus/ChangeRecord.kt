package ir.tapsell.plus

/** One change as ya1 queues it; [time] is in monotonic milliseconds. */
data class ChangeRecord(val type: za1, val thread: ChangeTarget, val source: ib1, val time: Long)
