package ir.tapsell.plus

/**
 * Thread list state: a = threads, b = ids of threads with a draft, c = loading, d = loaded at
 * least once, e = load error.
 */
data class xh2(
    @JvmField val a: List<at1>,
    @JvmField val b: Set<Long>,
    @JvmField val c: Boolean = false,
    @JvmField val d: Boolean = false,
    @JvmField val e: Throwable? = null
)
