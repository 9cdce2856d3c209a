/*
 * A null operator colour falls back to the default, while any non-null value wins, even 0.
 */
package operators

/**
 * The colour an operator is drawn in on the map: its own colour from the config, else the default.
 */
object OperatorPalette {
    fun colorFor(defaultColor: Int, operatorColor: Int?): Int = operatorColor ?: defaultColor
}
