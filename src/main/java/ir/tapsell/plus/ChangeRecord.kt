package ir.tapsell.plus

/** One change as ya1 queues it; [time] is in monotonic milliseconds. */
data class ChangeRecord(val type: ChangeType, val thread: ChangeTarget, val source: ChangeSource, val time: Long)
