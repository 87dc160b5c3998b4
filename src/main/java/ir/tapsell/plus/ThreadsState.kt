package ir.tapsell.plus

/**
 * Thread list state: a = threads, b = ids of threads with a draft, c = loading, d = loaded at
 * least once, e = load error.
 */
data class ThreadsState(
    @JvmField val a: List<ThreadStoreItem>,
    @JvmField val b: Set<Long>,
    @JvmField val c: Boolean = false,
    @JvmField val d: Boolean = false,
    @JvmField val e: Throwable? = null
)
