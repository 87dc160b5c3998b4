package ir.tapsell.plus

/** A change inside one app folder; [a] is the folder id. */
data class eb1(val a: Int) : ChangeTarget()
