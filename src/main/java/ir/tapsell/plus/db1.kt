package ir.tapsell.plus

/** A change that may touch every thread. */
object db1 : ChangeTarget() {
    @JvmField
    val a: db1 = this
}
