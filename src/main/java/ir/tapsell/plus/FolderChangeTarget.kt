package ir.tapsell.plus

/** A change inside one app folder; [a] is the folder id. */
data class FolderChangeTarget(val a: Int) : ChangeTarget()
