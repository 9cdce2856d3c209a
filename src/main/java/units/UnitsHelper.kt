/*
 * Maps a number to a colour along a gradient given by parallel colour and stop arrays, mixing each
 * ARGB channel separately.
 */
package units

import android.graphics.Color

/**
 * A colour gradient: colors[i] stands at stops[i] (stops ascending, within 0..1); colorFor gives the
 * colour of a value by linear interpolation between the two stops around it, clamped at the ends.
 */
class UnitsHelper(val colors: IntArray, val stops: FloatArray) {

    fun colorFor(value: Double): Int {
        // NaN falls to the first colour; empty arrays throw NoSuchElementException from first().
        if (value.isNaN() || value <= stops.first()) return colors.first()
        if (value >= stops.last()) return colors.last()
        // At this point first < value < last, so i is at least 1. Example: stops 0 and 1 going
        // from black to white, with value 0.25, give fraction 0.25, so red, green and blue each
        // become round(255 * 0.25) = 64.
        val i = stops.indexOfFirst { it >= value }
        val fraction = ((value - stops[i - 1]) / (stops[i] - stops[i - 1])).toFloat()
        val from = colors[i - 1]
        val to = colors[i]
        return Color.argb(
            mix(Color.alpha(from), Color.alpha(to), fraction),
            mix(Color.red(from), Color.red(to), fraction),
            mix(Color.green(from), Color.green(to), fraction),
            mix(Color.blue(from), Color.blue(to), fraction)
        )
    }

    private fun mix(from: Int, to: Int, fraction: Float): Int = Math.round(from + (to - from) * fraction)
}
