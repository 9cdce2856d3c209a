/*
 * Subtracts one, so layout 1 maps to index 0 and 3 maps to 2; there is no range check, so 0 gives
 * -1.
 */
package u

/** The native-ad layout number (1 small, 2 medium, 3 full) as its 0-based index. */
object Ordinals {
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
