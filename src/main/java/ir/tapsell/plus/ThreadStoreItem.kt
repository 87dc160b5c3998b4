package ir.tapsell.plus

import android.net.Uri

/**
 * One conversation of the thread list: a = thread id, b = recipient ids, c = address(es),
 * d = display name, e = contact photo, f = snippet, g = message count, h = status, i = date,
 * j = SMS type, k = read.
 */
data class ThreadStoreItem(
    @JvmField val a: Long,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: Uri?,
    @JvmField val f: String?,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: Long,
    @JvmField val j: Int,
    @JvmField val k: Boolean
)
