/*
 * Resolves a fraction by taking the primary setting if it lies in 0.0..1.0, else the fallback,
 * else 1.0. loadFraction refreshes both settings before resolving.
 */
package ir.tapsell.plus

internal class FractionLoader(
    private val primary: NumericSetting,
    private val fallback: NumericSetting
) {
    suspend fun loadFraction() {
        primary.refresh()
        fallback.refresh()
    }

    fun resolveFraction(): Double {
        val primarySelection = primary.value()?.toDouble()
        // A primary of 1.5 fails this range check and falls through to the fallback.
        if (primarySelection != null && primarySelection in 0.0..1.0) {
            return primarySelection
        }

        val fallbackSelection = fallback.value()?.toDouble()
        if (fallbackSelection != null && fallbackSelection in 0.0..1.0) {
            return fallbackSelection
        }

        return 1.0
    }
}
