package ir.tapsell.plus

/** A change that may touch every thread. */
object AllThreadsChangeTarget : ChangeTarget() {
    @JvmField
    val a: AllThreadsChangeTarget = this
}
