package ir.tapsell.plus

/**
 * Folder screen state: a = messages (FolderMessage), b = loading, c = a loaded list to show, d = sequence of
 * the published state, e = load error (ml0 when the database is unavailable).
 */
data class FolderThreadsState(
    @JvmField val a: List<FolderMessage>,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val d: Long,
    @JvmField val e: Throwable?
)
