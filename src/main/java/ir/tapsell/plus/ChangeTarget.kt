package ir.tapsell.plus

/** What a message change touches: all threads (db1), a folder (eb1), a message (fb1) or a thread (gb1). */
sealed class ChangeTarget
