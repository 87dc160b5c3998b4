package ir.tapsell.plus

/** A change somewhere in one thread; [a] is the thread id. */
data class ThreadChangeTarget(val a: Long) : ChangeTarget()
